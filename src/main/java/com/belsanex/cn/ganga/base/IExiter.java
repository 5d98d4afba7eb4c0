/*
 * Runs the channel's exit flow for an activity, taking a listener for the result.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * 渠道退出页面
 */
public interface IExiter {

	void exit(Activity activity, SFOnlineExitListener listener);
}
