/*
 * Logs, then asks the user manager to log out, passing the argument through to onLogout. It
 * catches Throwable, unlike the tasks that catch Exception, so errors are logged too.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.Strings;

final class LogoutTask implements Runnable {
	private final Activity activity;
	private final Object argument;
	private SdkFacade sdk;
	LogoutTask(SdkFacade sdk,Activity activity, Object argument){
		this.sdk = sdk;
		this.activity = activity;
		this.argument = argument;
	}
	
	@Override
	public final void run() {
		try{
			Log.w(sdk.logTag, IUtils.bytesToString(Strings.LOGOUT));
			sdk.getUserManager(activity).logout(activity, argument);
		} catch(Throwable e){
			Log.w(sdk.logTag, IUtils.bytesToString(Strings.LOGOUT) + " e = " + e.toString());
		}
}
}
