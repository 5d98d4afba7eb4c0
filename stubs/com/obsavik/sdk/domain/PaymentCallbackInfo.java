/* Stand-in for the maiyou channel SDK's payment result (outside code): see MaiySDKManager. */
package com.obsavik.sdk.domain;

public class PaymentCallbackInfo {

	public final String money;
	public final String msg;

	public PaymentCallbackInfo(String money, String msg) {
		this.money = money;
		this.msg = msg;
	}
}
