/*
 * Callback that receives either the created order or a failure reason with its exception.
 */
package com.belsanex.cn.ganga.base;

/**
 * 创建订单之后的回调
 */
public interface DoAfter {

	void afterFailed(String reason, Exception exception);

	void afterSuccess(SFOrder order);
}
