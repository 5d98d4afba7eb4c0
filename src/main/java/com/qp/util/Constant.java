/*
 * String keys and action names used by parts of the QP SDK.
 */
package com.qp.util;

/**
 * QP SDK 常量
 */
public class Constant {

	/** 网页的地址，WebActivity 的 extra */
	public static final String WEB_URL = "qp_web_url";
	/** 网页的参数（Map），WebActivity 的 extra */
	public static final String WEB_PARAMS = "qp_web_params";
	/** 支付参数中订单号的键 */
	public static final String PAY_INFO = "orderNo";
	/** 广播所带的消息（json）的键 */
	public static final String BROADCAST_MSG = "qp_broadcast_msg";

	/**
	 * Both senders and receivers match on these action strings, so changing one value breaks
	 * matching on the other side.
	 */
	public static final String PAY_SUCCESS_ACTION = "com.qp.sdk.pay_success";
	public static final String PAY_FAILURE_ACTION = "com.qp.sdk.pay_failure";
	public static final String LOGOUT_SUCCESS = "com.qp.sdk.logout_success";
}
