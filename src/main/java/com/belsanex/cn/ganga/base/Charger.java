/*
 * Base for channel payments where order creation succeeds at once, giving doAfter a new order.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

/**
 * 渠道支付的基类：先创建订单，再交给渠道付款
 */
public abstract class Charger implements ICharger {

	/**
	 * 创建订单，成功后 afterSuccess，失败后 afterFailed
	 * 
	 * @param argument
	 *            渠道的附加参数，可为null
	 */
	protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object argument) {
		// The id is a random UUID with its hyphens removed, leaving 32 hex characters.
		doAfter.afterSuccess(new SFOrder(UUID.randomUUID().toString().replace("-", "")));
	}
}
