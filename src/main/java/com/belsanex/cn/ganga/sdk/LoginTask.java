/*
 * A main-thread task that SdkFacade.login queues: it logs the login label under the facade's tag,
 * then passes the activity and the caller's argument to the channel adapter's user manager.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.Strings;

final class LoginTask implements Runnable {
	private final Activity activity;
	private final Object argument;
	private SdkFacade sdk;
	LoginTask(SdkFacade sdk,Activity activity, Object argument){
		this.sdk = sdk;
		this.activity = activity;
		this.argument = argument;
	}
	@Override
	public final void run() {
		 Log.w(sdk.logTag, IUtils.bytesToString(Strings.LOGIN));
		 sdk.getUserManager(activity).login(activity, argument);
	}

}
