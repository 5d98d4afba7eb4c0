/*
 * Callbacks for the result of submitting role info, with action names derived from the class name.
 */
package com.mellerel.listen;

/**
 * 提交信息监听
 * 
 */
public interface GameInforListen extends LinkNetworkDefeat {
	
	String TAG = GameInforListen.class.getName();
	/**
	 * For example, ACTION_DEFEAT is com.mellerel.listen.GameInforListen_defeat.
	 */
	String ACTION_SUCCESS = TAG + SUCCESS;
	String ACTION_DEFEAT = TAG + DEFEAT;
	String ACTION_NOT_NETWORK = TAG + NOT_NETWORK;

	public void game_info_success(String info);

	public void game_info_defeat(String info);
}
