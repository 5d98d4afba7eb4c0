/*
 * Runs the launch path end to end. After two seconds of main-looper time, the welcome activity
 * must start an intent with action com.qipa.sdk.MAIN. MainActivity built from that intent must
 * then load the login page URL and register the qpopenapi JavaScript interface, and the printed
 * lines show what the page loaded.
 */
package com.solrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mellerel.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The start: the launcher's splash starts com.qipa.sdk.MAIN, and MainActivity loads the game page with its bridge.
 * Also the README's start command: it prints what the web view loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void welcome_starts_main_which_loads_the_game_page() {
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		// Advances the main looper two seconds so the welcome screen's delayed start can fire
		// before the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent started = shadowOf(welcome).getNextStartedActivity();
		assertEquals("com.qipa.sdk.MAIN", started.getAction());

		// MainActivity is built from the started intent rather than a bare one, so it sees the
		// same action and extras that the welcome screen sent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		// Gives main-looper tasks posted during setup 100 ms to run before the loaded URL is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		X5WebView webView = main.findViewById(com.zenravex.my.R.id.qp_webview);
		// getView() returns a platform WebView, and the cast lets Robolectric's ShadowWebView
		// report its last URL and its JavaScript interfaces.
		ShadowWebView page = shadowOf((android.webkit.WebView) webView.getView());
		System.out.println("loaded: " + page.getLastLoadedUrl());
		System.out.println("javascript interface: qpopenapi -> " + page.getJavascriptInterface("qpopenapi"));
		assertEquals("https://portal.example/qphdwd/wszzh/login.php", page.getLastLoadedUrl());
		assertNotNull(page.getJavascriptInterface("qpopenapi"));
	}
}
