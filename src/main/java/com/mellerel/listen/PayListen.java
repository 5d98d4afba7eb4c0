/*
 * Payment result callbacks, plus action names built from the class name and the suffixes in
 * LinkNetworkDefeat.
 */
package com.mellerel.listen;

/**
 * 支付监听
 * 
 */
public interface PayListen extends LinkNetworkDefeat {
	
	
	String TAG = PayListen.class.getName();
	/**
	 * ACTION_SUCCESS is com.mellerel.listen.PayListen_success.
	 */
	String ACTION_SUCCESS = TAG + SUCCESS;
	String ACTION_DEFEAT = TAG + DEFEAT;
	String ACTION_NOT_NETWORK = TAG + NOT_NETWORK;

	/*
	 * 支付成功
	 * 
	 * @param info 送出所需要的参数,听服务器的
	 */
	public void pay_success(String info);

	/*
	 * 支付失败
	 * 
	 * @info 失败原因
	 */
	public void pay_defeat(String info);
}
