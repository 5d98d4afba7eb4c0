/*
 * Creates the SDK manager once per process and stores it in manager for MainActivity to read,
 * starts the X5 core setup, and notifies the SDK on terminate.
 */
package com.solrovik;

import com.belsanex.cn.ganga.helper.SFOnlineApplication;
import com.mellerel.sdk.SdkManager;
import com.tencent.smtt.sdk.QbSdk;

public class MyApplication extends SFOnlineApplication {
	public SdkManager manager;

	public void onCreate() {
		super.onCreate();
		manager = SdkManager.init(this);//初始化sdk mainfest里添加的 application	
		QbSdk.initX5Environment(this, new X5PreInitCallback(this));
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		manager.appcation_destroy();//销毁application
	}
	

}
