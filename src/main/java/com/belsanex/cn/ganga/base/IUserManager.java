/*
 * Channel account operations: login and logout each take an opaque argument, and a listener can be
 * set for their results.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * 渠道账号：登录、注销
 */
public interface IUserManager {

	void login(Activity activity, Object argument);

	void logout(Activity activity, Object argument);

	void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
