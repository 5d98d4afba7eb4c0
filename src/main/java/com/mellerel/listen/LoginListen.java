package com.mellerel.listen;

/**
 * 登陆监听
 * 
 */
public interface LoginListen extends LinkNetworkDefeat {

	String TAG = LoginListen.class.getName();
	String ACTION_SUCCESS = new StringBuilder(TAG).append("_success").toString();
	String ACTION_DEFEAT = new StringBuilder(TAG).append("_defeat").toString();
	String ACTION_NOT_NETWORK = new StringBuilder(TAG).append("_not_network").toString();

	public void login_success(String token);

	public void login_defeat(String info);
}
