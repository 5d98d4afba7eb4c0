/*
 * Runs a payment in two steps. pay or charge records the PayInfo and asks the base Charger to
 * create an order, with this object as the callback. afterSuccess then opens the channel payment
 * screen for that order, and PaymentListener reports the outcome to payInfo.payCallback. Only one
 * payInfo is held, so a second request before the first finishes replaces it.
 */
package com.belsanex.cn.ganga.maiyou.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;

import java.math.BigDecimal;

public final class ChargerImpl extends Charger implements DoAfter {
	PayInfo payInfo;
	private Context context;
	@Override
	public final void pay(Context context, PayInfo payInfo) {
		this.context = context;
		payInfo.isCharge = false;
		this.payInfo = payInfo;
		createOrder(context, payInfo, this, null);
	}
	@Override
	public final void charge(Context context, PayInfo payInfo) {
		this.context = context;
		payInfo.isCharge = true;
		this.payInfo = payInfo;
		createOrder(context, payInfo, this, null);
	}
	@Override
	public final void afterFailed(String reason, Exception exception) {
		if (this.payInfo.payCallback != null) {
			this.payInfo.payCallback.onFailed(reason);
		}
	}
	@Override
	public final void afterSuccess(SFOrder order) {

		startPayment(order);
	}
	
	
	private void startPayment(SFOrder order) {
		 // The price is built in fen and multiplied by the count before conversion to yuan; for
		 // example, unitPrice 600 with defaultCount 2 gives 1200 before the conversion.
		 BigDecimal price = new BigDecimal(payInfo.unitPrice);
		 BigDecimal count = new BigDecimal(payInfo.defaultCount);
		    
		    String pay_fee = String.valueOf(SFMoney.createFromRMBFen(price).multiply(count).valueOfRMBYuan());
		// roleId and roleName come from the last ExtendImpl.setRoleData call and are null if it
		// never ran; itemName fills two argument positions.
		ActivityStubImpl.sdk.showPay(context,
				ExtendImpl.roleId, pay_fee, ExtendImpl.roleName, this.payInfo.itemName,
				this.payInfo.itemName,
				order.orderId,
				new PaymentListener(this));
			}
}
