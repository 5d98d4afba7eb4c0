/*
 * Works like ChargeTask but calls pay, which marks the PayInfo as not a charge before the order is
 * created. Logging comes before the call, and an Exception is logged, not rethrown.
 */
package com.belsanex.cn.ganga.sdk;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.common.Strings;

final class PayTask implements Runnable {
	private final Context context;
	
	private final PayInfo payInfo;
	
	private SdkFacade sdk;
	
	 PayTask(SdkFacade sdk, Context context, PayInfo payInfo){
		 this.sdk = sdk;
		
		 this.context = context;
		 this.payInfo = payInfo;
	 }
	
	 @Override
	 public final void run() {
		 Log.w(sdk.logTag, IUtils.bytesToString(Strings.PAY));
		 try{
			 sdk.getCharger(this.context).pay(this.context, this.payInfo);
		 } catch (Exception e){
			 Log.w(sdk.logTag, IUtils.bytesToString(Strings.PAY) + " e = " + e.toString());
		 }
	 }
}
