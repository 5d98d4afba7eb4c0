/*
 * Holds an order's id in a public final field that is set once.
 */
package com.belsanex.cn.ganga.base;

/**
 * 订单
 */
public class SFOrder {

	public final String orderId;

	public SFOrder(String orderId) {
		this.orderId = orderId;
	}
}
