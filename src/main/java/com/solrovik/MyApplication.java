package com.solrovik;

import com.belsanex.cn.ganga.helper.SFOnlineApplication;
import com.mellerel.sdk.SdkManager;

public class MyApplication extends SFOnlineApplication {
	public SdkManager manager;

	public void onCreate() {
		super.onCreate();
		manager = SdkManager.init(this);//初始化sdk mainfest里添加的 application	
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		manager.appcation_destroy();//销毁application
	}
	

}
