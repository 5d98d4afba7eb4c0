/*
 * Stand-in for the maiyou channel SDK (com.obsavik.sdk), which is outside code: sign-in,
 * billing and float view, with only the members that the maiyou adapter calls.
 * Sign-in succeeds for the account named by system property "maiy.account" (as if typed
 * into its login screen) and fails without one. Billing answers unpaid; only a test's own
 * call to setPaid(true) makes it answer paid. It keeps what it was last given, as the
 * real SDK would hand it to its server.
 */
package com.obsavik.sdk;

import android.app.Activity;
import android.content.Context;

import com.obsavik.sdk.domain.LoginErrorMsg;
import com.obsavik.sdk.domain.LogincallBack;
import com.obsavik.sdk.domain.OnLoginListener;
import com.obsavik.sdk.domain.OnPaymentListener;
import com.obsavik.sdk.domain.PaymentCallbackInfo;
import com.obsavik.sdk.domain.PaymentErrorMsg;

public class MaiySDKManager {

	private static MaiySDKManager instance;
	private static boolean paid = false;

	public boolean floatViewShown;
	public boolean portrait;
	public String roleId, roleName, roleLevel, zoneId, zoneName;
	public String money, productName, orderId;

	public static void init(Activity activity) {
		if (instance == null) {
			instance = new MaiySDKManager();
		}
	}

	public static MaiySDKManager getInstance(Context context) {
		return instance;
	}

	/** For tests only: whether billing answers paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void showLogin(Activity activity, boolean isPortrait, OnLoginListener listener) {
		portrait = isPortrait;
		String account = System.getProperty("maiy.account");
		if (account == null || account.isEmpty()) {
			listener.loginError(new LoginErrorMsg(-1, "no account"));
		} else {
			listener.loginSuccess(new LogincallBack(account, System.currentTimeMillis() / 1000));
		}
	}

	public void showPay(Context context, String roleId, String money, String roleName, String productName,
			String productDesc, String orderId, OnPaymentListener listener) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.money = money;
		this.productName = productName;
		this.orderId = orderId;
		if (paid) {
			listener.paymentSuccess(new PaymentCallbackInfo(money, "paid"));
		} else {
			listener.paymentError(new PaymentErrorMsg(-1, "unpaid", money));
		}
	}

	public void setRoleDate(Context context, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName, Object extra) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.zoneId = zoneId;
		this.zoneName = zoneName;
	}

	public void showFloatView() {
		floatViewShown = true;
	}

	public void removeFloatView(int stateType) {
		floatViewShown = false;
	}

	public int getStateType() {
		return 0;
	}

	public void recycle() {
		floatViewShown = false;
		instance = null;
	}
}
