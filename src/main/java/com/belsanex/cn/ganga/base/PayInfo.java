/*
 * Mutable holder that SFOnlineHelper fills for each pay or charge call and passes on to the
 * channel.
 */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * 一次支付（或充值）的信息
 */
public class PayInfo {

	/** 单价：分 */
	public int unitPrice;
	public String itemName;
	public int defaultCount;
	public boolean isCharge;
	public SFOnlinePayResultListener payCallback;
}
