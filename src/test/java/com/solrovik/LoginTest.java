/*
 * Checks the page's login and logout through the channel: the login answer the page receives, the
 * orientation read from the data file, logout followed by a reload and a fresh login, logout
 * before any login, and a failed sign-in. Sign-in outcomes follow the system property
 * "maiy.account", which the channel SDK's showLogin reads.
 */
package com.solrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belsanex.cn.ganga.maiyou.config.Config;
import com.mellerel.listen.LoginListen;
import com.mellerel.listen.LogoutListen;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The page's login() and loginout() through the channel chain.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private GamePage game;

	@Before
	public void start() {
		game = new GamePage();
	}

	/**
	 * The last loaded URL must be a javascript:getResult('login','...') call. Cutting off that
	 * prefix and the last two characters, "')", leaves the JSON text, so
	 * "javascript:getResult('login','{\"user_id\":\"player1\"}')" yields {"user_id":"player1"}.
	 */
	private JSONObject login_result() throws Exception {
		String url = game.loaded();
		assertTrue(url, url.startsWith("javascript:getResult('login','"));
		return new JSONObject(url.substring("javascript:getResult('login','".length(), url.length() - 2));
	}

	@Test
	public void login_answers_the_page_with_the_channel_user() throws Exception {
		game.login("player1");

		JSONObject user = login_result();
		assertEquals("player1", user.getString("user_id"));
		assertEquals("maiyou", user.getString("channel_id"));
		assertFalse(user.getString("token").isEmpty());
		// showLogin stores the orientation flag it was given, so false here means the landscape
		// setting reached the SDK.
		assertFalse("the data file says landscape", game.maiyou().portrait);
		// Each broadcast sent during login is checked to carry an explicit package equal to the
		// app's own.
		for (Intent sent : shadowOf(game.activity.getApplication()).getBroadcastIntents()) {
			assertEquals("the user's token stays in the app", game.activity.getPackageName(), sent.getPackage());
		}
	}

	@Test
	public void config_reads_the_orientation_from_the_data_file() {
		assertEquals(1, Config.getInstance().code);
	}

	@Test
	public void loginout_reloads_the_page_and_logs_in_again() throws Exception {
		game.login("player1");
		List<String> logouts = game.received(LogoutListen.ACTION_SUCCESS);

		// Sets the account that the next sign-in returns, so the second login result can be told
		// apart from the first.
		System.setProperty("maiy.account", "player2");
		game.bridge.loginout();
		GamePage.idle();

		assertEquals(1, logouts.size());
		// Logout is expected to send one logout-success broadcast, reload the page once and then
		// sign in again as player2.
		assertEquals(1, game.page.getReloadInvocations());
		assertEquals("player2", login_result().getString("user_id"));
	}

	@Test
	public void loginout_before_login_only_toasts() {
		// Without a prior login, loginout() must only show the not-logged-in toast and send no
		// logout broadcast.
		List<String> logouts = game.received(LogoutListen.ACTION_SUCCESS);

		game.bridge.loginout();
		GamePage.idle();

		assertEquals("supersdk暂未登录", ShadowToast.getTextOfLatestToast());
		assertTrue(logouts.isEmpty());
	}

	@Test
	public void failed_sign_in_sends_login_defeat_and_no_page_result() {
		// The page's login() without game.login(...) is expected to end in one login-defeat
		// broadcast, and the last loaded URL stays the login page instead of a getResult call.
		List<String> defeats = game.received(LoginListen.ACTION_DEFEAT);

		game.bridge.login();
		GamePage.idle();

		assertEquals(1, defeats.size());
		assertEquals("https://portal.example/qphdwd/wszzh/login.php", game.loaded());
	}
}
