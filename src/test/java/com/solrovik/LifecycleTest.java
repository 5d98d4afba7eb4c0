/*
 * Drives a fresh GamePage through exit prompts, the page's alert, confirm and prompt dialogs, and
 * the channel's float view across activity lifecycle changes. It also covers the channel init
 * callback and the application's terminate. Most tests act on the page's bridge or the activity,
 * call GamePage.idle(), then read the newest dialog through Robolectric's ShadowAlertDialog or the
 * channel SDK object's public fields. The last test tears the SDK down and builds it up again
 * before it returns.
 */
package com.solrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.EditText;

import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.mellerel.broadcast.SDKBroadcast;
import com.mellerel.sdk.SdkManager;
import com.obsavik.sdk.MaiySDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Exit, alert, the activity lifecycle through the channel, InitTask and the application's destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	private GamePage game;

	@Before
	public void start() {
		game = new GamePage();
	}

	/**
	 * Fetches the exit confirmation that out() and the back key share, and checks its fixed title
	 * and message. It reads only the latest dialog, so it must run right after the action that
	 * raises it, before any other dialog appears.
	 */
	private AlertDialog exit_dialog() {
		GamePage.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出提示", shadowOf(dialog).getTitle().toString());
		assertEquals("确认退出游戏", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void out_asks_and_confirm_finishes_the_game() {
		// The bridge's out() path: confirming with the positive button is expected to finish the
		// activity.
		game.bridge.out();
		exit_dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GamePage.idle();

		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void back_asks_and_cancel_keeps_the_game() {
		// The back key raises the same exit dialog as out(), and the negative button must leave
		// the activity running.
		game.activity.onBackPressed();
		exit_dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		GamePage.idle();

		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void dialog_shows_the_page_text() {
		// The text given to dialog() must become the alert's message unchanged.
		game.bridge.dialog("你好");

		assertEquals("你好", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void page_confirm_and_prompt_show_the_app_dialogs() {
		// Each JsResult completion is recorded here, so counting entries shows whether a button
		// press actually completed the page's request.
		final List<JsResult> done = new ArrayList<JsResult>();
		JsResult.ResultReceiver receiver = new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult result) {
				done.add(result);
			}
		};
		WebChromeClient chrome = game.page.getWebChromeClient();

		JsResult confirm = new JsResult(receiver);
		// onJsConfirm must return true, which tells the web view that the app shows its own dialog
		// and completes the result itself.
		assertTrue(chrome.onJsConfirm(game.view, game.loaded(), "Sure to leave?", confirm));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("对话框", shadowOf(dialog).getTitle().toString());
		assertEquals("Sure to leave?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GamePage.idle();
		// One completion so far, and because the positive button completed it, getResult() is
		// true.
		assertEquals(1, done.size());
		assertTrue(confirm.getResult());

		JsPromptResult prompt = new JsPromptResult(receiver);
		assertTrue(chrome.onJsPrompt(game.view, game.loaded(), "Your name?", "player", prompt));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt dialog's custom view is the text field, prefilled with the default value
		// passed to onJsPrompt.
		EditText field = (EditText) shadowOf(dialog).getView();
		assertEquals("player", field.getText().toString());
		field.setText("player2");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GamePage.idle();
		// Editing the field before pressing the positive button makes the edited text the prompt's
		// result, and this is the second completion.
		assertEquals(2, done.size());
		assertEquals("player2", prompt.getStringResult());

		JsPromptResult dismissed = new JsPromptResult(receiver);
		chrome.onJsPrompt(game.view, game.loaded(), "Your name?", "player", dismissed);
		// Cancelling the dialog without pressing any button must still cancel the JsPromptResult,
		// so the page is not left waiting.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		GamePage.idle();
		assertTrue("a prompt dismissed from outside cancels", shadowOf(dismissed).wasCancelled());
	}

	@Test
	public void float_view_follows_the_activity_once_logged_in() {
		// The float view state is read from floatViewShown, which showFloatView sets and
		// removeFloatView or recycle clear.
		MaiySDKManager maiyou = game.maiyou();
		// Before login, pause and resume must leave the float view hidden.
		game.controller.pause().resume();
		GamePage.idle();
		assertFalse(maiyou.floatViewShown);

		// After login the float view appears only on resume and goes away on pause or stop;
		// restart, start and resume bring it back.
		game.login("player1");
		game.controller.pause();
		GamePage.idle();
		assertFalse(maiyou.floatViewShown);
		game.controller.resume();
		GamePage.idle();
		assertTrue(maiyou.floatViewShown);
		game.controller.pause().stop();
		GamePage.idle();
		assertFalse(maiyou.floatViewShown);
		game.controller.restart().start().resume();
		GamePage.idle();
		assertTrue(maiyou.floatViewShown);

		// what MainActivity.onDestroy calls before its System.exit(0)
		SdkManager.geApi().activity_destroy();
		GamePage.idle();
		assertFalse(maiyou.floatViewShown);
		// A null from getInstance shows the shared instance was dropped, and among the SDK
		// object's shown methods only recycle() does that.
		assertNull(MaiySDKManager.getInstance(game.activity));
	}

	@Test
	public void init_reports_success_when_the_channel_reports_nothing() {
		final List<String> responses = new ArrayList<String>();
		// The listener records each callback as "tag:value", so a success with an empty value
		// reads "success:".
		SFOnlineHelper.onCreate(game.activity, new SFOnlineInitListener() {
			public void onResponse(String tag, String value) {
				responses.add(tag + ":" + value);
			}
		});
		GamePage.idle();

		assertEquals(1, responses.size());
		assertEquals("success:", responses.get(0));
	}

	@Test
	public void application_destroy_unregisters_the_sdk() {
		MyApplication app = (MyApplication) game.activity.getApplication();
		// Terminating must unregister every SDKBroadcast receiver and leave SdkManager.geApi()
		// throwing a RuntimeException.
		app.onTerminate();

		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			assertFalse(wrapper.getBroadcastReceiver() instanceof SDKBroadcast);
		}
		try {
			// Reaching fail() would mean the SDK was still available after terminate.
			SdkManager.geApi();
			fail();
		} catch (RuntimeException expected) {
		}
		// start again, so that Robolectric's own onTerminate after the test finds an SDK to destroy
		app.onCreate();
		new GamePage();
	}
}
