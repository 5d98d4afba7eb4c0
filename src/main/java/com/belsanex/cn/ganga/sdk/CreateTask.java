/*
 * Sets up the channel when the host activity is created. In order, it stores the application
 * context, runs the stub's onCreate, registers SdkFacade as the user listener and loads plugins.
 * Unlike InitTask, it takes no init listener.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.ContextHolder;
import com.belsanex.cn.ganga.common.Strings;

final class CreateTask implements Runnable {

	private final Activity activity;

	private SdkFacade sdk;
	CreateTask(SdkFacade sdk, Activity activity) {
		this.sdk = sdk;
		this.activity = activity;
	}

	@Override
	public final void run() {
		ContextHolder.init(activity.getApplicationContext());
		sdk.getActivityStub(activity).onCreate(activity);
		sdk.getUserManager(activity).setUserListener(activity, sdk);
		sdk.loadPlugin(activity);
		Log.w(sdk.logTag, IUtils.bytesToString(Strings.INIT));
	}
}
