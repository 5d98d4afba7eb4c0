/*
 * Static entry point for the game. Each method looks up the SdkFacade singleton and forwards to
 * it, so lifecycle, login, payment, role data and exit all go through one object. The two onCreate
 * overloads differ: the one with a listener calls init, and the other only forwards onCreate. Pay
 * and charge first pack the price, item name, count and listener into a new PayInfo. Role data and
 * key and value data go to whatever extend object the facade returns for the given context.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.sdk.SdkFacade;

/**
 * 游戏调用框架的静态接口，各调用在主线程排队执行
 */
public final class SFOnlineHelper {

	public static void onCreate(Activity activity) {
		SdkFacade.getInstance().onCreate(activity);
	}

	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		SdkFacade.getInstance().init(activity, listener);
	}

	public static void onRestart(Activity activity) {
		SdkFacade.getInstance().onRestart(activity);
	}

	public static void onResume(Activity activity) {
		SdkFacade.getInstance().onResume(activity);
	}

	public static void onPause(Activity activity) {
		SdkFacade.getInstance().onPause(activity);
	}

	public static void onStop(Activity activity) {
		SdkFacade.getInstance().onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		SdkFacade.getInstance().onDestroy(activity);
	}

	public static void login(Activity activity, Object argument) {
		SdkFacade.getInstance().login(activity, argument);
	}

	public static void logout(Activity activity, Object argument) {
		SdkFacade.getInstance().logout(activity, argument);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		// Only the listener reaches the facade; the activity is not passed on.
		SdkFacade.getInstance().setLoginListener(listener);
	}

	/**
	 * 定额支付
	 * 
	 * @param unitPrice
	 *            单价：分
	 */
	public static void pay(Context context, int unitPrice, String itemName, int count, String callBackInfo,
			String callBackUrl, SFOnlinePayResultListener listener) {
		SdkFacade.getInstance().pay(context, payInfo(unitPrice, itemName, count, listener));
	}

	/**
	 * 充值
	 * 
	 * @param unitPrice
	 *            单价：分
	 */
	public static void charge(Context context, int unitPrice, String itemName, int count, String callBackInfo,
			String callBackUrl, SFOnlinePayResultListener listener) {
		// Packs the arguments the same way as pay, but goes to the facade's charge method instead
		// of pay.
		SdkFacade.getInstance().charge(context, payInfo(unitPrice, itemName, count, listener));
	}

	/**
	 * Builds a fresh PayInfo on each call, so two requests never share fields. Values are stored
	 * as given; for example, unitPrice 600 and count 2 stay 600 and 2, with no product taken here.
	 */
	private static PayInfo payInfo(int unitPrice, String itemName, int count, SFOnlinePayResultListener listener) {
		PayInfo payInfo = new PayInfo();
		payInfo.unitPrice = unitPrice;
		payInfo.itemName = itemName;
		payInfo.defaultCount = count;
		payInfo.payCallback = listener;
		return payInfo;
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		// The context is used twice: once to pick the extend object and again as the first
		// argument of its call.
		SdkFacade.getInstance().getExtend(context).setRoleData(context, roleId, roleName, roleLevel, zoneId,
				zoneName);
	}

	public static void setData(Context context, String key, Object value) {
		SdkFacade.getInstance().getExtend(context).setData(context, key, value);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		SdkFacade.getInstance().exit(activity, listener);
	}
}
