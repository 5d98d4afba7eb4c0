/*
 * Hooks a channel implements to react to the host activity's lifecycle. onNewIntent is the only
 * one that gets no activity, so an implementation that needs the activity there must keep it from
 * an earlier call.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 渠道对游戏 Activity 生命周期的响应
 */
public interface IActivityStub {

	void applicationInit(Activity activity);

	void applicationDestroy(Activity activity);

	void onCreate(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onNewIntent(Intent intent);

	void onDestroy(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onRestart(Activity activity);

	void onStop(Activity activity);
}
