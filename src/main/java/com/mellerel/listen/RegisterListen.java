package com.mellerel.listen;

/**
 * 注册监听
 * 
 */
public interface RegisterListen extends LinkNetworkDefeat {

	String TAG = RegisterListen.class.getName();
	String ACTION_SUCCESS = new StringBuilder(TAG).append("_success").toString();
	String ACTION_DEFEAT = new StringBuilder(TAG).append("_defeat").toString();
	String ACTION_NOT_NETWORK = new StringBuilder(TAG).append("_not_network").toString();

	public void register_success(String info);

	public void register_defeat(String info);
}
