/*
 * Action-name suffixes and a shared failure callback inherited by the result listeners.
 */
package com.mellerel.listen;

/**
 * 网络状态监听
 * 
 */
public interface LinkNetworkDefeat {

	 String SUCCESS = "_success";
	 String DEFEAT = "_defeat";
	 String NOT_NETWORK = "_not_network";

	public void defeat(String info);

}
