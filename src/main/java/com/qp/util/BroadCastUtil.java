/*
 * Sends broadcasts that only receivers in the sender's own package get, either from a given
 * context or from the activity that QPSdkManager holds.
 */
package com.qp.util;

import android.content.Context;
import android.content.Intent;

import com.qp.QPSdkManager;

/**
 * 发送 SDK 的广播，只发给本应用（带着账号和 token）
 */
public class BroadCastUtil {

	/**
	 * 由 QPSdkManager 的 activity 发送
	 */
	public static void send_broadcast(Intent intent) {
		send_broadcast(QPSdkManager.get_sdk_manager().getActivity(), intent);
	}

	public static void send_broadcast(Context context, Intent intent) {
		// setPackage limits delivery to this app's receivers.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
