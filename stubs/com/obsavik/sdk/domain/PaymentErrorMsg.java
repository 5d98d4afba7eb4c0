/* Stand-in for the maiyou channel SDK's payment error (outside code): see MaiySDKManager. */
package com.obsavik.sdk.domain;

public class PaymentErrorMsg {

	public final int code;
	public final String msg;
	public final String money;

	public PaymentErrorMsg(int code, String msg, String money) {
		this.code = code;
		this.msg = msg;
		this.money = money;
	}

	@Override
	public String toString() {
		return code + " " + msg;
	}
}
