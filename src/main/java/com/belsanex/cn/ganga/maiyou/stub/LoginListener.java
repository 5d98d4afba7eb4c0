/*
 * Receives the channel login result and turns it into the common callbacks of its UserManagerImpl.
 * The caller's argument is passed back unchanged.
 */
package com.belsanex.cn.ganga.maiyou.stub;

import android.app.Activity;
import android.util.Log;

import com.obsavik.sdk.domain.LoginErrorMsg;
import com.obsavik.sdk.domain.LogincallBack;
import com.obsavik.sdk.domain.OnLoginListener;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class LoginListener implements OnLoginListener {
	private final Object argument;
	private final Activity activity;
	private UserManagerImpl owner;

	LoginListener(UserManagerImpl owner, Activity activity, Object argument) {
		this.owner = owner;
		this.activity = activity;
		this.argument = argument;
	}

	@Override
	public final void loginSuccess(LogincallBack logincallBack) {
		// The username is passed twice to createUser, and the login time, turned into text,
		// becomes the token argument.
		String userId = logincallBack.username;
		String token = String.valueOf(logincallBack.logintime);
		SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, userId,
				userId, token);
		// The listener is told before loggedIn is set, so code running in that callback still sees
		// loggedIn as false.
		owner.onLoginSuccess(user, argument);
		UserManagerImpl.loggedIn = true;
		ActivityStubImpl.sdk.showFloatView();
	}

	@Override
	public final void loginError(LoginErrorMsg errorMsg) {
		Log.i("sfwarning", "maiyou login failed :" + errorMsg);
		// The channel error object is only logged; the listener gets a fixed reason string.
		owner.onLoginFailed("maiyou login failed", argument);
	}

}
