package com.mellerel.listen;

/**
 * 提交信息监听
 * 
 */
public interface GameInforListen extends LinkNetworkDefeat {
	
	String TAG = GameInforListen.class.getName();
	String ACTION_SUCCESS = new StringBuilder(TAG).append("_success").toString();
	String ACTION_DEFEAT = new StringBuilder(TAG).append("_defeat").toString();
	String ACTION_NOT_NETWORK = new StringBuilder(TAG).append("_not_network").toString();

	public void game_info_success(String info);

	public void game_info_defeat(String info);
}
