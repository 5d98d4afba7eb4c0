/*
 * Reports login success with a user, login failure with a reason, and logout, each with an
 * argument.
 */
package com.belsanex.cn.ganga.helper;

/**
 * 登录、注销的回调
 */
public interface SFOnlineLoginListener {

	void onLoginSuccess(SFOnlineUser user, Object argument);

	void onLoginFailed(String reason, Object argument);

	void onLogout(Object argument);
}
