/*
 * Runs a charge request as a Runnable: it logs, then hands payInfo to the charger that SdkFacade
 * returns for the context. An Exception from the charger is logged rather than rethrown, so
 * whoever posted the task sees no error.
 */
package com.belsanex.cn.ganga.sdk;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.common.Strings;

final class ChargeTask implements Runnable {
	private final Context context;
		private final PayInfo payInfo;
	
	private SdkFacade sdk;
	
	 ChargeTask(SdkFacade sdk, Context context, PayInfo payInfo){
		 this.sdk = sdk;
		 this.context = context;
		 this.payInfo = payInfo;
	 }
	
	 @Override
	 public final void run() {
		 Log.w(sdk.logTag, IUtils.bytesToString(Strings.CHARGE));
		 try{
			 sdk.getCharger(context).charge(context, this.payInfo);
		 } catch (Exception e){
			 Log.w(sdk.logTag, IUtils.bytesToString(Strings.CHARGE) + " e = " + e.toString());
		 }
	 }
}
