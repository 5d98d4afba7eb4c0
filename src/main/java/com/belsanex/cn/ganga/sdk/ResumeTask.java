/*
 * Forwards activity resume to the channel stub, which shows the float view while logged in. The
 * log line comes before the call, and any Exception is logged, not thrown.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.Strings;

final class ResumeTask implements Runnable {
	private final Activity activity;
	private SdkFacade sdk;
	ResumeTask(SdkFacade sdk,Activity activity){
		this.sdk = sdk;
		this.activity = activity;
	}
	@Override
	public final void run() {
		try{
			Log.w(sdk.logTag, IUtils.bytesToString(Strings.RESUME));
			sdk.getActivityStub(activity).onResume(this.activity);
		} catch(Exception e){
			Log.w(sdk.logTag, IUtils.bytesToString(Strings.RESUME) + " e = " + e.toString()); 
		}
}
}
