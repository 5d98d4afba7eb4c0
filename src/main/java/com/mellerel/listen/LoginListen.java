/*
 * Login result callbacks: success hands back a token string, and failure hands back a message.
 */
package com.mellerel.listen;

/**
 * 登陆监听
 * 
 */
public interface LoginListen extends LinkNetworkDefeat {

	String TAG = LoginListen.class.getName();
	/**
	 * ACTION_NOT_NETWORK, for instance, is com.mellerel.listen.LoginListen_not_network.
	 */
	String ACTION_SUCCESS = TAG + SUCCESS;
	String ACTION_DEFEAT = TAG + DEFEAT;
	String ACTION_NOT_NETWORK = TAG + NOT_NETWORK;

	public void login_success(String token);

	public void login_defeat(String info);
}
