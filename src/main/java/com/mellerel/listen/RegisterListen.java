/*
 * Registration result callbacks, with action names derived from the class name.
 */
package com.mellerel.listen;

/**
 * 注册监听
 * 
 */
public interface RegisterListen extends LinkNetworkDefeat {

	String TAG = RegisterListen.class.getName();
	/**
	 * For example, ACTION_DEFEAT is com.mellerel.listen.RegisterListen_defeat.
	 */
	String ACTION_SUCCESS = TAG + SUCCESS;
	String ACTION_DEFEAT = TAG + DEFEAT;
	String ACTION_NOT_NETWORK = TAG + NOT_NETWORK;

	public void register_success(String info);

	public void register_defeat(String info);
}
