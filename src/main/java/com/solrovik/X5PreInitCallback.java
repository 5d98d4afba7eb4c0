/*
 * Receives the X5 core setup callbacks started in MyApplication and only logs them;
 * onViewInitFinished also logs whether view setup finished.
 */
package com.solrovik;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

class X5PreInitCallback implements QbSdk.PreInitCallback {
	private final MyApplication application;

	/**
	 * 包私有
	 */
	X5PreInitCallback(MyApplication application) {
		this.application = application;
	}
	@Override
	public void onCoreInitFinished() {
		Log.e("zkf", "x5內核初始化?");
	}

	@Override
	public void onViewInitFinished(boolean finished) {
		Log.e("zkf", "x5內核初始化? " + finished);
	}
}
