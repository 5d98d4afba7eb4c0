/*
 * Asks the channel's exiter to handle an exit request with the caller's listener; with ExiterImpl,
 * a non-null listener gets onNoExiterProvide. The success log line runs only after exit returns,
 * and an Exception is logged, not thrown.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.Strings;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitTask implements Runnable {
	private final Activity activity;
	private final SFOnlineExitListener exitListener;
	
	private SdkFacade sdk;
	 
	ExitTask(SdkFacade sdk, Activity activity, SFOnlineExitListener exitListener){
		this.sdk = sdk;
		this.activity = activity;
		this.exitListener = exitListener;
	}
	
	 @Override
	 public final void run() {
		 try{
			 sdk.getExiter(activity).exit(this.activity, this.exitListener);
			 Log.w(sdk.logTag, IUtils.bytesToString(Strings.EXIT));
		 } catch(Exception e){
			 Log.w(sdk.logTag, IUtils.bytesToString(Strings.EXIT) + " e=" + e.toString());
		 }
	 }
}
