package com.solrovik;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.belsanex.cn.ganga.maiyou.stub.ActivityStubImpl;
import com.belsanex.cn.ganga.maiyou.stub.UserManagerImpl;
import com.obsavik.sdk.MaiySDKManager;
import com.zenravex.my.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a started MainActivity, its page and its qpopenapi bridge, signed out. Robolectric ends each test
 * with MyApplication.onTerminate, which clears SdkManager; the stand-ins' state is cleared here.
 */
class GamePage {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final android.webkit.WebView view;
	final ShadowWebView page;
	final MainActivity.QpOpenapi bridge;

	GamePage() {
		// The static state below outlives a test, so it is reset before the activity is built.
		System.clearProperty("maiy.account");
		UserManagerImpl.loggedIn = false;
		MaiySDKManager.setPaid(false);
		if (ActivityStubImpl.sdk != null) {
			// Recycles the SDK left by an earlier test, so the new activity starts signed out.
			ActivityStubImpl.sdk.recycle();
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
		// The bridge and the loaded URL live on the platform WebView behind the X5 one.
		view = (android.webkit.WebView) ((X5WebView) activity.findViewById(R.id.qp_webview)).getView();
		page = shadowOf(view);
		bridge = (MainActivity.QpOpenapi) page.getJavascriptInterface("qpopenapi");
	}

	static void idle() {
		// Also runs tasks delayed by up to 100 ms, not only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	String loaded() {
		return page.getLastLoadedUrl();
	}

	/** the maiyou SDK as the adapter holds it */
	MaiySDKManager maiyou() {
		return ActivityStubImpl.sdk;
	}

	/** the account typed into the maiyou login screen, then the page's login() */
	void login(String account) {
		// The maiyou login screen reads this as the account typed in.
		System.setProperty("maiy.account", account);
		bridge.login();
		idle();
	}

	/** the json extras of the broadcasts with this action from now on */
	List<String> received(String action) {
		final List<String> texts = new ArrayList<String>();
		// Registered now, so only later broadcasts are recorded, and only once the main looper
		// idles.
		activity.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				texts.add(intent.getStringExtra("json"));
			}
		}, new IntentFilter(action));
		return texts;
	}
}
