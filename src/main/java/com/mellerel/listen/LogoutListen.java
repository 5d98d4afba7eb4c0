/*
 * Logout result callbacks, with action names formed from the class name plus a suffix.
 */
package com.mellerel.listen;

/**
 * 注销监听
 * 
 */
public interface LogoutListen extends LinkNetworkDefeat {

	String TAG = LogoutListen.class.getName();
	/**
	 * So ACTION_SUCCESS reads com.mellerel.listen.LogoutListen_success.
	 */
	String ACTION_SUCCESS = TAG + SUCCESS;
	String ACTION_DEFEAT = TAG + DEFEAT;
	String ACTION_NOT_NETWORK = TAG + NOT_NETWORK;

	public void logout_success(String info);

	public void logout_defeat(String info);
}
