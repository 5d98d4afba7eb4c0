/*
 * Drives login and logout against the channel SDK and relays results to the single listener set
 * through setUserListener. The static loggedIn flag, kept here and in LoginListener, decides
 * whether ActivityStubImpl shows or removes the float view.
 */
package com.belsanex.cn.ganga.maiyou.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.maiyou.config.Config;

public final class UserManagerImpl implements IUserManager, SFOnlineLoginListener {
	private SFOnlineLoginListener userListener;
	public static boolean loggedIn = false;
	private Activity activity = null;

	@Override
	public final void login(Activity activity, Object argument) {
		this.activity = activity;
		// Config code 0, which is also the value when the config fails to load, selects portrait;
		// any other value selects landscape.
		boolean isPortrait = Config.getInstance().code == 0;
		ActivityStubImpl.sdk.showLogin(this.activity, isPortrait,
				new LoginListener(this,activity,argument));

	}
	
	
	@Override
	public final void logout(Activity activity, Object argument) {
		// The flag is cleared first, so lifecycle callbacks after logout no longer touch the float
		// view.
		loggedIn = false;
		ActivityStubImpl.sdk.removeFloatView(ActivityStubImpl.sdk.getStateType());
		onLogout(argument);
	}

	@Override
	public final void setUserListener(Activity activity, SFOnlineLoginListener l) {
		this.userListener = l;
	}

	@Override
	public final void onLogout(Object argument) {
		// Each relay drops the event if no listener has been set yet, as before InitTask or
		// CreateTask has run.
		if (userListener != null) {
			userListener.onLogout(argument);
		}
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser user, Object argument) {
		if (userListener != null) {
			userListener.onLoginSuccess(user, argument);
		}
	}

	@Override
	public final void onLoginFailed(String reason, Object argument) {
		if (userListener != null) {
			userListener.onLoginFailed(reason, argument);
		}
	}
}
