/*
 * Forwards activity restart to the channel stub with no logging or catch; ActivityStubImpl does
 * nothing on restart.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;

final class RestartTask implements Runnable {
	private final Activity activity;
	private SdkFacade sdk;
	RestartTask(SdkFacade sdk,Activity activity){
		this.sdk = sdk;
		this.activity = activity;
	}
	@Override
	public final void run() {
		sdk.getActivityStub(activity).onRestart(this.activity);
}
}
