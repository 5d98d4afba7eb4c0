/*
 * Forwards activity pause to the channel stub, which removes the float view while logged in. The
 * log line follows the call, so it is skipped if the call fails; any Exception is logged and
 * swallowed.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.Strings;

final class PauseTask implements Runnable {
	private final Activity activity;
	private SdkFacade sdk;
	PauseTask(SdkFacade sdk,Activity activity){
		this.sdk = sdk;
		this.activity = activity;
	}
	@Override
	public final void run() {
			try{
				sdk.getActivityStub(activity).onPause(this.activity);
				Log.w(sdk.logTag, IUtils.bytesToString(Strings.PAUSE));
			} catch(Exception e){
				Log.w(sdk.logTag, IUtils.bytesToString(Strings.PAUSE) + " e=" + e.toString()); 
			}
	}
}
