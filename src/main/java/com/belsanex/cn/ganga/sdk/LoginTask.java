package com.belsanex.cn.ganga.sdk;

import android.app.Activity;

final class LoginTask implements Runnable {
	final SdkFacade sdk;
	private final Activity activity;
	private final Object argument;

	LoginTask(SdkFacade sdk, Activity activity, Object argument) {
		this.sdk = sdk;
		this.activity = activity;
		this.argument = argument;
	}

	@Override
	public final void run() {
		new LoginTask2(this, activity, argument).run();
	}
}
