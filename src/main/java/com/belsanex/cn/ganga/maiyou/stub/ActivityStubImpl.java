/*
 * Forwards activity lifecycle events to MaiySDKManager: onCreate initializes it and stores the
 * instance in the static sdk field. The float view is shown on resume and removed on pause and
 * stop, but only while UserManagerImpl.loggedIn is true; onDestroy recycles the manager.
 */
package com.belsanex.cn.ganga.maiyou.stub;

import android.app.Activity;
import android.content.Intent;

import com.obsavik.sdk.MaiySDKManager;
import com.belsanex.cn.ganga.base.IActivityStub;

public final class ActivityStubImpl implements IActivityStub {
	/**
	 * Read by ChargerImpl, ExtendImpl, UserManagerImpl and LoginListener; it stays null until
	 * onCreate runs, so calls through them need onCreate first.
	 */
	public static MaiySDKManager sdk;
	

	@Override
	public final void applicationInit(Activity activity) {
	}

	@Override
	public final void applicationDestroy(Activity activity) {
	}

	@Override
	public final void onCreate(Activity activity) {
		MaiySDKManager.init(activity);
		sdk  = MaiySDKManager.getInstance(activity);
		
	}

	@Override
	public final void onResume(Activity activity) {
		if(UserManagerImpl.loggedIn){
			sdk.showFloatView();
		}
	}

	@Override
	public final void onPause(Activity activity) {
		if(UserManagerImpl.loggedIn){
			sdk.removeFloatView(sdk.getStateType());
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
	}

	@Override
	public final void onDestroy(Activity activity) {
		// No null check here, so this relies on onCreate having run earlier.
		sdk.recycle();
	}

	@Override
	public final void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
	}

	@Override
	public final void onRestart(Activity activity) {
	}

	@Override
	public final void onStop(Activity activity) {
		if(UserManagerImpl.loggedIn){
			sdk.removeFloatView(sdk.getStateType());
		}
	}
}
