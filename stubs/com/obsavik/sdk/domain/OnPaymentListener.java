/* Stand-in for the maiyou channel SDK's callback (outside code): see MaiySDKManager. */
package com.obsavik.sdk.domain;

public interface OnPaymentListener {

	void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);

	void paymentError(PaymentErrorMsg errorMsg);
}
