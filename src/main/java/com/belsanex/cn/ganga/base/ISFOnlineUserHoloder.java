/*
 * Builds the user object passed on after a channel login. It pairs the channel user id and token
 * with the channel id read from the application's meta-data.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * 创建渠道登录成功的用户，渠道号取自 manifest 的 meta-data SF_CHANNEL_ID；userName 不保存
 */
public final class ISFOnlineUserHoloder {

	public static SFOnlineUser createUser(Activity activity, String channelUserId, String userName, String token) {
		// This stays null when the package lookup fails, and the user then carries a null channel
		// id.
		String channelId = null;
		try {
			// GET_META_DATA is required, or metaData is not filled in.
			channelId = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("SF_CHANNEL_ID");
		} catch (PackageManager.NameNotFoundException e) {
		}
		return new SFOnlineUser(channelId, channelUserId, token);
	}
}
