/*
 * Payment callbacks: a result on success, an order number, or a reason on failure.
 */
package com.belsanex.cn.ganga.helper;

/**
 * 支付结果的回调
 */
public interface SFOnlinePayResultListener {

	void onSuccess(String result);

	void onOderNo(String orderNo);

	void onFailed(String reason);
}
