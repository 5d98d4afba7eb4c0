package com.mellerel.listen;

/**
 * 注销监听
 * 
 */
public interface LogoutListen extends LinkNetworkDefeat {

	String TAG = LogoutListen.class.getName();
	String ACTION_SUCCESS = new StringBuilder(TAG).append("_success").toString();
	String ACTION_DEFEAT = new StringBuilder(TAG).append("_defeat").toString();
	String ACTION_NOT_NETWORK = new StringBuilder(TAG).append("_not_network").toString();

	public void logout_success(String info);

	public void logout_defeat(String info);
}
