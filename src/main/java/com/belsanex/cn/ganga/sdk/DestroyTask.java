/*
 * Tears down on activity destroy: the stub's onDestroy runs, then plugins are unloaded. An
 * Exception from onDestroy skips unloadPlugin and is only logged.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.Strings;

final class DestroyTask implements Runnable {
	private final Activity activity;
	private SdkFacade sdk;
	DestroyTask(SdkFacade sdk,Activity activity){
		this.sdk = sdk;
		this.activity = activity;
	}
	@Override
	public final void run() {
		try{
			sdk.getActivityStub(activity).onDestroy(this.activity);
			Log.w(sdk.logTag, IUtils.bytesToString(Strings.DESTROY));
			sdk.unloadPlugin(activity);
		} catch(Exception e){
			Log.w(sdk.logTag, IUtils.bytesToString(Strings.DESTROY) + " e=" + e.toString());
		}
}
}
