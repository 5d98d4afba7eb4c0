/*
 * Relays the channel payment outcome, with fixed messages, to the PayInfo callback held by its
 * ChargerImpl.
 */
package com.belsanex.cn.ganga.maiyou.stub;

import android.util.Log;

import com.obsavik.sdk.domain.OnPaymentListener;
import com.obsavik.sdk.domain.PaymentCallbackInfo;
import com.obsavik.sdk.domain.PaymentErrorMsg;

final class PaymentListener implements OnPaymentListener {

		
		private ChargerImpl owner;

		PaymentListener(ChargerImpl owner) {
			this.owner = owner;

		}

		@Override
		public final void paymentError(PaymentErrorMsg errorMsg) {
			Log.i("sfwarning", "maiyou pay failed:" + errorMsg);
			// owner.payInfo is read when the result arrives, not when this listener was made, so
			// if a newer pay or charge replaced it, that request's callback gets this result.
			if (owner.payInfo.payCallback != null) {
				owner.payInfo.payCallback.onFailed("pay failed");
			}
		}

		@Override
		public final void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
			Log.i("sfwarning", "maiyou pay success");
			if (owner.payInfo.payCallback != null) {
				owner.payInfo.payCallback.onSuccess("pay success");
			}
		}
}
