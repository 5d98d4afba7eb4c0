/*
 * Hosts the game's web page in an X5 WebView and connects it to a login, payment and role SDK.
 * onCreate sets the layout and calls init(Bundle), which takes the SDK manager from MyApplication,
 * registers the listener objects and finds the web view. onCreate then creates handler and sends
 * MSG_INIT_UI with a 10 ms delay, so init() configures the web view, exposes the qpopenapi bridge
 * and loads the start page. Page scripts call the bridge, which either calls the SDK directly or
 * posts runnables to handler. Results reach the page as javascript:getResult(...) URLs loaded on
 * the UI thread, and each lifecycle callback is forwarded to the SDK.
 */
package com.solrovik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zenravex.my.R;
import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.CancellationListen;
import com.mellerel.listen.GameInforListen;
import com.mellerel.listen.LoginListen;
import com.mellerel.listen.LogoutGameListen;
import com.mellerel.listen.LogoutListen;
import com.mellerel.listen.PayListen;
import com.mellerel.sdk.SdkManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Set in init(Bundle) from MyApplication.manager, and used by updateRole and pay.
	 */
	private SdkManager sdkApi;
	/**
	 * Assigned from the layout in init(Bundle) and configured in init(), so it is non-null once
	 * onCreate has run.
	 */
	private X5WebView webView;
	/**
	 * Listener instances are created with the activity and registered with the SDK in
	 * init(Bundle); loginListen is also passed directly to each login call.
	 */
	private GameInforListen gameInforListen = new MyGameInforListen();
	private CancellationListen cancellationListen = new MyCancellationListen();
	private PayListen payListen = new MyPayListen();
	private LoginListen loginListen = new MyLoginListen();
	private LogoutListen logoutListen = new MyLogoutListen();
	/**
	 * Stays null until onCreate creates it after init(Bundle); the bridge methods login, out and
	 * loginout post to it.
	 */
	private Handler handler = null;

	private static final String URL = "https://portal.example/qphdwd/wszzh/login.php";//启动界面

	public static final int MSG_OPEN_TEST_URL = 0;
	public static final int MSG_INIT_UI = 1;
	/**
	 * Handles only MSG_INIT_UI, running init() on the main looper; other what values go straight
	 * to the superclass.
	 */
	private Handler mTestHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_INIT_UI:
					init();
					break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * 登陆接口
	 */
	Runnable runnableUiLogin = new Runnable() {
		@Override
		public void run() {
			SdkManager.geApi().login(loginListen);
		}
	};

	/**
	 * 退出游戏
	 */
	Runnable runnableUiLogoutGame = new Runnable() {
		@Override
		public void run() {

			SdkManager.geApi().logout_game(new LogoutGameListen() {
				@Override
				public void confirm() {
					System.out.println("退出游戏");
					MainActivity.this.finish();
					System.exit(0);
				}

				@Override
				public void cancel() {
				}
			});

		}
	};

	/**
	 * 退出登录接口
	 */
	Runnable runnableUiLogout = new Runnable() {
		@Override
		public void run() {
			SdkManager.geApi().logout(logoutListen);
		}
	};

	/**
	 * Needs webView to be set by init(Bundle) first; onCreate makes sure of this by sending
	 * MSG_INIT_UI only after init(Bundle) returns.
	 */
	private void init() {

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {

				}

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		webView.setWebChromeClient(new MyWebChromeClient());//为了和h5交互，否则alert没有用。
		// Page scripts reach the nested QpOpenapi under the name qpopenapi, so renaming this
		// string breaks every call from the page.
		webView.addJavascriptInterface(new QpOpenapi(), "qpopenapi");//勿动
		webView.setWebChromeClient(new MyWebChromeClient());
		// 关闭webview中缓存
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//关于单句、单行或全局文本的布局
		settings.setSupportZoom(true);//支持缩放
		settings.setBuiltInZoomControls(true);//使用内建缩放机制
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);
		settings.setLoadWithOverviewMode(true);//设置WebView使用屏幕大小
		settings.setAppCacheEnabled(true);//重要，要把缓存数据保存在app本地

		settings.setDatabaseEnabled(true);  
		settings.setDomStorageEnabled(true);

		settings.setJavaScriptEnabled(true);//支持js脚本
		settings.setGeolocationEnabled(true);//开启定位功能

		settings.setAppCacheMaxSize(Long.MAX_VALUE);
		// getDir creates each folder in app-private storage if it is missing; the three paths keep
		// app cache, web databases and geolocation data apart.
		String appCachePath = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
		String databasePath = this.getDir("databases", Context.MODE_PRIVATE).getPath();
		String geolocationDatabasePath = this.getDir("geolocation", Context.MODE_PRIVATE).getPath();
		settings.setAppCachePath(appCachePath);//设置应用程序缓存文件的路径
		settings.setDatabasePath(databasePath);
		settings.setGeolocationDatabasePath(geolocationDatabasePath);
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

		long curr = System.currentTimeMillis();
		webView.loadUrl(URL);//加载哪个URL
		// The cookie manager is created and synced after the load starts, so cookies are flushed
		// when the start page is requested.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().sync();
		
	}


	/**
	 * activity_creat is called before the listeners are registered; each register_ call returns an
	 * object that offers the next one, which is why they chain.
	 */
	public void init(Bundle b) {
		/** 1.获得sdkApi实例 */
		sdkApi = ((MyApplication) getApplication()).manager;
		sdkApi.activity_creat(this, b);//SDK中声明周期的实现

		/** 2.注册各个接口 */
		sdkApi.register_cancellationListen(cancellationListen)
				.register_gameInforListen(gameInforListen)
				.register_loginListen(loginListen)
				.register_logoutListen(logoutListen)
				.register_payListen(payListen);

		webView = (X5WebView) findViewById(R.id.qp_webview);
	}

	/**
	 * Every callback is empty, so cancellation results are ignored.
	 */
	class MyCancellationListen implements CancellationListen {
		/**
		 * 注销失败回调接口
		 * 
		 * @param message
		 */
		@Override
		public void cancellation_defeat(String message) {

		}

		/**
		 * 注销成功回调接口
		 * 
		 * @param message
		 */
		@Override
		public void cancellation_success(String message) {

		}

		@Override
		public void defeat(String message) {

		}

	}

	class MyGameInforListen implements GameInforListen {

		@Override
		public void defeat(String message) {

		}

		/**
		 * 信息登录成功
		 * 
		 * @param message
		 */
		@Override
		public void game_info_success(String message) {

		}

		/**
		 * 信息登录失败
		 * 
		 * @param message
		 */
		@Override
		public void game_info_defeat(String message) {

		}

	}

	/**
	 * Only login_success acts; both failure callbacks do nothing, so the page gets no reply when
	 * login fails.
	 */
	class MyLoginListen implements LoginListen {

		/**
		 * 登陆失败
		 * 
		 * @param message
		 */
		@Override
		public void defeat(String message) {
		}

		/**
		 * 登陆成功
		 * 
		 * @param result
		 */
		@Override
		public void login_success(final String result) {
			// The SDK callback may arrive off the UI thread, and the WebView must be driven from
			// the UI thread. The result is placed as-is between single quotes, so a result of abc
			// loads javascript:getResult('login','abc').
			runOnUiThread(new Runnable() {
				public void run() {
					webView.loadUrl("javascript:getResult('login','" + result + "')");
				}
			});
		}

		/**
		 * 登录失败
		 * 
		 * @param message
		 */
		@Override
		public void login_defeat(final String message) {
		}

	}

	/**
	 * After logout succeeds, the page is reloaded with its history cleared and a new SDK login
	 * starts with the same loginListen. A successful switch therefore reaches the page through
	 * login_success.
	 */
	class MyLogoutListen implements LogoutListen {

		@Override
		public void defeat(String message) {
			
		}

		/**
		 * 登出失败(切换账号失败)
		 * 
		 * @param message
		 */
		@Override
		public void logout_defeat(final String message) {
			Log.e(TAG, message);
		}

		/**
		 * 登出成功
		 * 
		 * @param message
		 */
		@Override
		public void logout_success(final String message) {
			Log.e(TAG, message);
			JSONObject jo = new JSONObject();
			try {
				jo.put("status", "1");
			} catch (Exception e) {

			}
			webView.clearHistory();
			webView.reload();

			SdkManager.geApi().login(loginListen);
		}
	}

	class MyPayListen implements PayListen {

		/**
		 * 支付失败接口 支付成功接口
		 */

		@Override
		public void defeat(String message) {

		}

		@Override
		public void pay_success(final String message) {
		}

		@Override
		public void pay_defeat(String message) {

		}

	}

	public class QpOpenapi {
		/**
		 * A separate chrome client used only to show the native dialog for dialog().
		 */
		MyWebChromeClient MyWeb = new MyWebChromeClient();
		/**
		 * 更新角色信息接口
		 */
		@JavascriptInterface
		public void updateRole(String content) {
			try {
				JSONObject jo = new JSONObject(content);
				String roleid = jo.getString("roleid");
				String rolename = jo.getString("rolename");
				String rolelevel = jo.getString("rolelevel");
				String rolecreatetime = jo.getString("rolecreatetime");

				GameInfor gameInfor = new GameInfor();
				gameInfor.setDescribe("");
				gameInfor.setRole_level(rolelevel);
				gameInfor.setRole_name(rolename);
				gameInfor.setExperience("0");
				gameInfor.setMoney("0");
				gameInfor.setRole_id(roleid);
				sdkApi.game_infor(gameInfor);

			} catch (Exception e) {

			}
			final JSONObject jo = new JSONObject();
			try {
				jo.put("status", "1");
			} catch (Exception e) {

			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					MainActivity.this.webView.loadUrl("javascript:getResult('updaterole','" + jo.toString() + "')");

				}
			});

		}

		@JavascriptInterface
		public void dialog(String content) {
			// Calls the two-argument onJsAlert directly, since there is no JsResult when the call
			// comes from the bridge.
			MyWeb.onJsAlert(webView, content);//测试用
		}

		@JavascriptInterface
		@SuppressLint("NewApi")
		public void login() {

			// The bridge is added in init(), which runs after onCreate has assigned handler, so
			// handler is non-null whenever a page can call this.
			handler.post(runnableUiLogin);
		}

		@JavascriptInterface
		@SuppressLint("NewApi")
		public void out() {
			handler.post(runnableUiLogoutGame);

		}

		@JavascriptInterface
		public void loginout() {
			handler.post(runnableUiLogout);
		}

		/**
		 * 进入游戏接口
		 */
		@JavascriptInterface
		public void entergame(String content) {
			try {

				JSONObject jo = new JSONObject(content);
				String serverid = jo.getString("serverid");
				String servername = jo.getString("servername");

				SdkManager.geApi().login_game(serverid,servername);
			} catch (Exception e) {

			}
			final JSONObject jo = new JSONObject();
			try {
				jo.put("status", "1");
			} catch (Exception e) {

			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					MainActivity.this.webView.loadUrl("javascript:getResult('entergame','" + jo.toString() + "')");

				}
			});

		}

		/**
		 * 支付接口
		 */
		@JavascriptInterface
		public void pay(String content) {
			try {
				JSONObject jo = new JSONObject(content);
				String cpbill = jo.getString("cpbill");
				String productid = jo.getString("productid");
				String productname = jo.getString("productname");
				String productdesc = jo.getString("productdesc");
				String serverid = jo.getString("serverid");
				String servername = jo.getString("servername");
				String roleid = jo.getString("roleid");
				String price = jo.getString("price");
				String rolelevel = jo.getString("rolelevel");
				String extension = jo.getString("extension");
				String rolename = jo.getString("rolename");

				// price must be a whole-number string: "12" becomes 12.0f, while "12.5" throws
				// NumberFormatException and the payment is dropped silently.
				float mprice = Integer.valueOf(price);

				MellerelPay mellerelPay = new MellerelPay();
				Log.e("你好", System.currentTimeMillis() + "");
				mellerelPay.setInfo(cpbill);
				mellerelPay.setPrice(mprice);
				mellerelPay.setRemark(extension);
				mellerelPay.setRole_name(rolename);
				mellerelPay.setTitle(productname);
				mellerelPay.setNums("1");
				mellerelPay.setService_id(serverid);
				mellerelPay.setService_name(servername);

				sdkApi.pay(mellerelPay);
			} catch (Exception e) {
			}

		}

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SdkManager.geApi().activity_restart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SdkManager.geApi().activity_start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkManager.geApi().activity_resume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		SdkManager.geApi().activity_pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SdkManager.geApi().activity_stop();
	}

	/**
	 * Pending runnables and MSG_INIT_UI are removed so none of them runs against a destroyed
	 * activity. The web view is then destroyed, the SDK is notified, and System.exit(0) ends the
	 * whole process.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (handler != null) {
			handler.removeCallbacks(runnableUiLogin);
		}
		handler.removeCallbacks(runnableUiLogout);
		handler.removeCallbacks(runnableUiLogoutGame);

		if (mTestHandler != null) {
			mTestHandler.removeCallbacksAndMessages(null);
		}

		if (webView != null) {
			webView.destroy();
		}
		SdkManager.geApi().activity_destroy();

		System.exit(0);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		SdkManager.geApi().activity_restore_instance_state(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SdkManager.geApi().activity_save_instance_state(outState);
	}

	/**
	 * super is not called, so Back never closes the activity by itself; only a confirm from the
	 * SDK's quit prompt exits.
	 */
	@Override
	public void onBackPressed() {//重写退出游戏，屏蔽掉back键
		SdkManager.geApi().logout_game(new LogoutGameListen() {
			@Override
			public void confirm() {
				System.out.println("退出游戏");
				MainActivity.this.finish();
				System.exit(0);
			}

			@Override
			public void cancel() {
			}
		});

	}

	/**
	 * init(Bundle) must run before handler is created and before MSG_INIT_UI is sent, because
	 * init() relies on webView. The 10 ms delay pushes web view setup past onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		try {
			// Build.VERSION.SDK is a string; if it cannot be parsed, the exception is ignored and
			// hardware acceleration is simply not requested.
			if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {//判断版本是否不低于11
				getWindow().setFlags(
						android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
						android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
		}
		setContentView(R.layout.activity_main);

		init(savedInstanceState);

		handler = new Handler();
		mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);


	}
}
