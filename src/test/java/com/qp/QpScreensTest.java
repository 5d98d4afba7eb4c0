/*
 * Drives the QP SDK's screens under Robolectric from a bare caller activity. Setup starts the SDK
 * with that activity and registers one receiver for pay-success, pay-failure and logout
 * broadcasts. The receiver stores each intent in arrival order, so tests check broadcasts by
 * index. Tests build dialogs and web activities, then drain the main looper with idle() so that
 * posted work and new dialogs exist before the asserts run. Views are found by resource id name
 * through the app's resources.
 */
package com.qp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.TextView;

import com.qp.activity.WebActivity;
import com.qp.activity.WebAgreementActivity;
import com.qp.dialog.AccountDialog;
import com.qp.dialog.FloatDialog;
import com.qp.dialog.FloatMenuDialog;
import com.qp.floatp.FloatManager;
import com.qp.util.Constant;
import com.qp.view.FanView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The QP SDK as a caller starts it: float ball and menu, the fan view, the pay page and its bridge, the agreement page.
 * The menu's labels and buttons also cover AnnotationPars (views bound by id name, is_click listeners).
 * A plain Application: MyApplication.onTerminate (run by Robolectric after each test) throws in
 * SdkManager.appcation_destroy() unless an activity has made the super SDK's dock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QpScreensTest {

	/**
	 * The base pay address. The pay test expects the loaded page to start with it plus the order
	 * query, and expects the bridge to answer only on pages whose URL starts with it.
	 */
	private static final String PAY_URL = "http://v.paysite.example/sdkandroid/pay";

	private Application app;
	private Activity caller;
	/**
	 * The receiver from setUp fills this list; assertBroadcast reads it by position, so the order
	 * in which results are reported matters.
	 */
	private final List<Intent> broadcasts = new ArrayList<>();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// A plain Activity that has been set up plays the game calling the SDK; the SDK's dialogs
		// and started intents hang off it.
		caller = Robolectric.buildActivity(Activity.class).setup().get();
		// Initialised before each test because the dialogs and pages read the manager through
		// get_sdk_manager.
		QPSdkManager.init(caller);
		IntentFilter filter = new IntentFilter(Constant.PAY_SUCCESS_ACTION);
		filter.addAction(Constant.PAY_FAILURE_ACTION);
		filter.addAction(Constant.LOGOUT_SUCCESS);
		// Registered on the application so that it catches these broadcasts from whichever context
		// sends them.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent);
			}
		}, filter);
	}

	@Test
	public void float_ball_tap_opens_menu_with_account_and_masked_phone_then_unbind() {
		// Seeds one saved account that is marked logged in; the menu shows its name as the
		// username.
		app.getSharedPreferences("qp_sdk_accounts", Context.MODE_PRIVATE).edit()
				.putString("u1", "{\"name\":\"alice\",\"is_login\":true}").commit();
		// An 11-digit number; the menu keeps the first three and last four digits and masks the
		// middle four.
		QPSdkManager.get_sdk_manager().getPlatfromUser().setMobiles("13812345678");
		new FloatManager(app).show();
		idle();
		Dialog ball = ShadowDialog.getLatestDialog();
		assertTrue(ball instanceof FloatDialog && ball.isShowing());
		int balls = 0;
		// Counts the root windows that contain the ball button; a count of one means the button
		// lives only in the dialog's window.
		for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
			balls += window.findViewById(id("qp_float_ceshi")) != null ? 1 : 0;
		}
		assertEquals("the ball is the dialog's own window", 1, balls);

		View button = find(ball, "qp_float_ceshi");
		// A down and then an up at the same point, 10 ms apart with no move in between; the test
		// expects this to open the menu.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 30, 0));
		idle();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof FloatMenuDialog && menu.isShowing());
		assertEquals("1.0", text(menu, "qp_dialog_tv_version"));
		assertEquals("alice", text(menu, "qp_dialog_tv_username"));
		assertEquals("138****5678", text(menu, "qp_dialog_tv_phonenumber"));
		assertEquals("解绑", text(menu, "qp_dialog_tv_bindphone"));

		// With a phone bound, this button closes the menu and opens the account dialog with the
		// unbind title.
		click(menu, "qp_dialog_tv_bindphone");
		assertFalse(menu.isShowing());
		assertAccountDialog("解绑手机");
	}

	@Test
	public void menu_without_phone_offers_bind_and_its_buttons_work() {
		// This test sets no phone, so the menu shows the not-bound text and the bind label.
		QPSdkManager.get_sdk_manager().menuDialog();
		idle();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertEquals("您还没绑定手机号", text(menu, "qp_dialog_tv_phonenumber"));
		assertEquals("绑定", text(menu, "qp_dialog_tv_bindphone"));

		// The change-password button opens an account dialog, and that dialog's close button
		// dismisses it.
		click(menu, "qp_dialog_tv_change_pwd");
		Dialog pwd = assertAccountDialog("修改密码");
		click(pwd, "qp_account_close");
		assertFalse(pwd.isShowing());

		click(menu, "qp_dialog_tv_service_phone");
		// The service buttons start activities from the caller: a dial intent for the phone button
		// and a view intent with the QQ chat scheme for the QQ button.
		Intent dial = shadowOf(caller).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:012345678901", dial.getDataString());
		click(menu, "qp_dialog_tv_service_qq");
		Intent qq = shadowOf(caller).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, qq.getAction());
		assertTrue(qq.getDataString().startsWith("mqqwpa://im/chat?"));

		click(menu, "qp_dialog_tv_bindphone");
		assertFalse(menu.isShowing());
		assertAccountDialog("绑定手机");

		// Opening the menu again builds a new dialog instead of showing the closed one again.
		QPSdkManager.get_sdk_manager().menuDialog();
		idle();
		Dialog second = ShadowDialog.getLatestDialog();
		assertTrue(second != menu && second.isShowing());
		click(second, "qp_button_close");
		assertFalse(second.isShowing());
	}

	@Test
	public void pay_page_loads_with_params_and_its_bridge_broadcasts_results() throws Exception {
		app.getSharedPreferences("qp_sdk_accounts", Context.MODE_PRIVATE).edit()
				.putString("u1", "{\"name\":\"alice\",\"is_login\":true}").commit();
		// The account is seeded so that the bridge's logout further down finds u1 saved.
		WebActivity page = Robolectric.buildActivity(WebActivity.class, payIntent()).setup().get();
		WebView view = page.findViewById(id("qp_web_webView"));
		ShadowWebView web = shadowOf(view);
		// The PAY_INFO param is sent as the orderNo query field, so the page URL is the base
		// address followed by ?orderNo=123.
		assertTrue(web.getLastLoadedUrl().startsWith(PAY_URL + "?orderNo=123"));
		Object bridge = web.getJavascriptInterface("qpsdk");
		// The bridge answers only after the page client has seen a page start on the pay address.
		web.getWebViewClient().onPageStarted(view, web.getLastLoadedUrl(), null);

		// Checked below in order: a success with the order gives code 1000, error 0 gives 1003
		// with no order number, and any other error value such as 9 gives 1001 with that value as
		// orderNo.
		call(bridge, "onPaymentSuccess", "123");
		call(bridge, "onPaymentError", "0");
		call(bridge, "onPaymentError", "9");
		idle();
		assertBroadcast(0, Constant.PAY_SUCCESS_ACTION, 1000, "123");
		assertBroadcast(1, Constant.PAY_FAILURE_ACTION, 1003, null);
		assertBroadcast(2, Constant.PAY_FAILURE_ACTION, 1001, "9");

		// a page of another site in the same view gets no answer from the bridge
		web.getWebViewClient().onPageStarted(view, "http://other.example/sdkandroid/pay", null);
		call(bridge, "onPaymentSuccess", "456");
		call(bridge, "logout", "u1", "alice");
		idle();
		// The count is still three: neither call from the other site's page broadcast anything,
		// and the saved account is unchanged.
		assertEquals(3, broadcasts.size());
		assertEquals("u1", QPSdkManager.get_sdk_manager().getSave().select().getId());

		// A URL that only begins with the pay address, here the success page, makes the bridge
		// answer again.
		web.getWebViewClient().onPageStarted(view, PAY_URL + "_success", null);
		call(bridge, "logout", "u1", "alice");
		idle();
		// Logout clears the saved account to an empty id and broadcasts the uid and username as
		// JSON.
		assertEquals("", QPSdkManager.get_sdk_manager().getSave().select().getId());
		assertEquals(Constant.LOGOUT_SUCCESS, broadcasts.get(3).getAction());
		assertEquals("{\"uid\":\"u1\",\"username\":\"alice\"}", broadcasts.get(3).getStringExtra(Constant.BROADCAST_MSG));
	}

	@Test
	public void leaving_the_pay_page_without_result_broadcasts_cancel() throws Exception {
		WebActivity page = Robolectric.buildActivity(WebActivity.class, payIntent()).setup().get();
		// Finishing the page without a reported result sends one failure broadcast with the cancel
		// code 1002 and the order number.
		page.finish();
		idle();
		assertTrue(page.isFinishing());
		JSONObject msg = assertBroadcast(0, Constant.PAY_FAILURE_ACTION, 1002, "123");
		assertEquals("取消充值", msg.getString("message"));
	}

	@Test
	public void pay_page_without_url_fails() {
		try {
			// The intent has no URL extra, so setup throws. Robolectric may wrap the error, so the
			// catch walks down the cause chain to find the SDK's message.
			Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup();
			fail();
		} catch (RuntimeException e) {
			Throwable t = e;
			while (t != null && !"没有请求的网络路径".equals(t.getMessage())) {
				t = t.getCause();
			}
			assertTrue(String.valueOf(e), t != null);
		}
	}

	@Test
	public void agreement_page_loads_url_and_back_finishes() {
		Intent intent = new Intent(app, WebAgreementActivity.class).putExtra(Constant.WEB_URL, "http://v.paysite.example/agreement");
		WebAgreementActivity page = Robolectric.buildActivity(WebAgreementActivity.class, intent).setup().get();
		assertEquals("http://v.paysite.example/agreement",
				shadowOf((WebView) page.findViewById(id("qp_web_agreement"))).getLastLoadedUrl());
		// The back view finishes the activity.
		page.findViewById(id("qp_web_agreement_back")).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void open_fan_without_bitmaps_takes_a_tap_beside_its_icon() {
		// The view is laid out at 40 by 40 and drawn once, with no icon bitmaps supplied.
		FanView fan = new FanView(caller);
		fan.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
		fan.layout(0, 0, 40, 40);
		fan.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
		fan.setListen(new FloatDialog(app));
		// A tap at (10,10) inside the closed fan starts an animation; the transformations at 0 and
		// 1000 ms advance it so the fan ends up open.
		tap(fan, 10);
		Animation open = fan.getAnimation();
		open.getTransformation(0, new Transformation());
		open.getTransformation(1000, new Transformation());

		// Once the fan is open, a tap at (100,100), beside the icon and outside the 40-pixel
		// layout, is still consumed.
		assertTrue(tap(fan, 100));
	}

	/**
	 * Sends a down and an up straight to onTouchEvent at (at, at) and returns whether the up was
	 * consumed.
	 */
	private static boolean tap(View view, float at) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at, at, 0));
		return view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at, at, 0));
	}

	/**
	 * Carries the pay URL and a params map whose PAY_INFO value 123 later shows up as the order
	 * number.
	 */
	private Intent payIntent() {
		HashMap<String, Object> params = new HashMap<>();
		params.put(Constant.PAY_INFO, "123");
		return new Intent(app, WebActivity.class).putExtra(Constant.WEB_URL, PAY_URL).putExtra(Constant.WEB_PARAMS, params);
	}

	/**
	 * Parses the BROADCAST_MSG JSON of the i-th broadcast; optString with a null fallback lets a
	 * missing orderNo compare equal to null.
	 */
	private JSONObject assertBroadcast(int i, String action, int code, String orderNo) throws Exception {
		Intent intent = broadcasts.get(i);
		assertEquals(action, intent.getAction());
		JSONObject msg = new JSONObject(intent.getStringExtra(Constant.BROADCAST_MSG));
		assertEquals(code, msg.getInt("code"));
		assertEquals(orderNo, msg.optString("orderNo", null));
		return msg;
	}

	/**
	 * Drains the looper first, so a dialog shown by posted work is already the latest one.
	 */
	private Dialog assertAccountDialog(String title) {
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AccountDialog && dialog.isShowing());
		assertEquals(title, text(dialog, "qp_account_title"));
		return dialog;
	}

	/**
	 * Calls a bridge method whose parameters are all String by reflection, so the test needs no
	 * compile-time type for the bridge; setAccessible lets it reach methods that are not public.
	 */
	private static void call(Object bridge, String name, String... args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		java.util.Arrays.fill(types, String.class);
		Method m = bridge.getClass().getDeclaredMethod(name, types);
		m.setAccessible(true);
		m.invoke(bridge, (Object[]) args);
	}

	/**
	 * Looks up an id by its name at run time in the app's own package.
	 */
	private int id(String name) {
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	private View find(Dialog dialog, String name) {
		return dialog.findViewById(id(name));
	}

	private String text(Dialog dialog, String name) {
		return ((TextView) find(dialog, name)).getText().toString();
	}

	/**
	 * Idles after the click, so any dialog or intent the click posts is ready for the next assert.
	 */
	private void click(Dialog dialog, String name) {
		find(dialog, name).performClick();
		idle();
	}

	/**
	 * Runs the tasks queued on the paused main looper, which Robolectric does not run on its own.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
