/*
 * Performs the same setup as CreateTask, and also registers the init listener and answers it.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.ContextHolder;
import com.belsanex.cn.ganga.common.Strings;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

final class InitTask implements Runnable {

	private final Activity activity;

	private SdkFacade sdk;
	 private final SFOnlineInitListener listener;
	 InitTask(SdkFacade sdk, Activity activity, SFOnlineInitListener listener){
		 this.sdk = sdk;
		 this.activity = activity;
		 this.listener = listener;
	 }
	 
	 @Override
	 public final void run(){
		 ContextHolder.init(activity.getApplicationContext());
		 // The result tells whether the channel will report init itself. If it is false, the task
		 // reports success at the end, so listener must be non-null in that case.
		 boolean channelReportsInit = sdk.setInitListener(activity, listener);
		 sdk.getActivityStub(activity).onCreate(activity);
		
		 sdk.getUserManager(activity).setUserListener(activity, sdk);
		 sdk.loadPlugin(activity);
		 if(!channelReportsInit){
			 listener.onResponse("success", "");
		 }
		 Log.w(sdk.logTag, IUtils.bytesToString(Strings.INIT));
	 }
}
