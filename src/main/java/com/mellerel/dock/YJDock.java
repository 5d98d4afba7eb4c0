/*
 * Adapts the game's Dock base class to the SFOnlineHelper channel SDK. Activity lifecycle
 * callbacks go to the matching SFOnlineHelper calls using the inherited context. Login results
 * come back through a listener and are handed to the base class's login_user and send_* methods,
 * and payments send the yuan price in hundredths. Role data is reported twice, once as role data
 * and once as a JSON event. Leaving the game either uses the SDK's own exit page or shows a local
 * confirmation dialog.
 */
package com.mellerel.dock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.LogoutGameListen;
import com.mellerel.sdk.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class YJDock extends Dock {

	String TAG = YJDock.class.getName();

	public YJDock(Activity context) {
		super(context);
		// The SDK helper is initialised here with the same activity, before any lifecycle or login
		// call reaches this dock.
		SFOnlineHelper.onCreate(context);
	}

	@Override
	public void activity_creat(Activity context, Bundle savedInstanceState) {

	}

	@Override
	public void activity_start() {

	}

	@Override
	public void activity_restart() {
		SFOnlineHelper.onRestart(context);

	}

	@Override
	public void activity_resume() {
		SFOnlineHelper.onResume(context);
	}

	@Override
	public void activity_pause() {
		SFOnlineHelper.onPause(context);
	}

	@Override
	public void activity_stop() {
		SFOnlineHelper.onStop(context);
	}

	@Override
	public void activity_destroy() {
		SFOnlineHelper.onDestroy(context);
	}

	@Override
	public void activity_save_instance_state(Bundle outState) {

	}

	@Override
	public void activity_restore_instance_state(Bundle savedInstanceState) {

	}

	@Override
	public void login() {

		SFOnlineHelper.login(context, "Login");
		// The listener is registered right after the login request, and it also receives SDK
		// logout and login-failure events.
		set_login_listener();
	}

	private void set_login_listener() {
		SFOnlineHelper.setLoginListener(context, new SFOnlineLoginListener() {

			@Override
			public void onLoginSuccess(SFOnlineUser sdkUser, Object arg1) {
				final String user_channelID = sdkUser.getChannelId();
				final String user_id = sdkUser.getChannelUserId();
				final String user_token = sdkUser.getToken();

				// Posting to the main looper makes login_user run on the UI thread, whichever
				// thread delivered the SDK callback. The user fields are copied into final locals
				// first so the Runnable can capture them.
				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						// The arguments go in this order: channel user id, token, then channel id.
						// The empty success callback means nothing more is done here once the base
						// class finishes the login.
						YJDock.this.login_user(user_id, user_token,
								user_channelID, new LoginSuccess() {

									@Override
									public void success() {

									}
								});
					}
				});
			}

			@Override
			public void onLogout(Object arg0) {
				YJDock.this.send_logout_listen("注销成功");
			}

			@Override
			public void onLoginFailed(String arg0, Object arg1) {
				YJDock.this.send_login_listen_defeat(arg0);

			}
		});
	}

	@Override
	public void logout() {
		SFOnlineHelper.logout(context, "LoginOut");
	}

	@Override
	public void register() {

	}

	@Override
	public void cancellation() {

	}

	// 支付实现,各渠道请自己实现支付
	@Override
	protected void child_pay(MellerelPay info) {
		// The price in yuan becomes an int in hundredths, and the cast truncates: 6.5 gives 650,
		// and 0.015 gives 1.
		SFOnlineHelper.pay(context, (int) (info.getPrice() * 100),
				info.getTitle(), 1, info.getPlatform_info(), "",
				new SFOnlinePayResultListener() {
					@Override
					public void onSuccess(String cpOrderId) {
						YJDock.this.send_pay_listen_success(cpOrderId);
					}

					@Override
					public void onOderNo(String cpOrderId) {
						// An order-number callback is reported as a payment failure, the same as
						// onFailed, with the order id as the message.
						YJDock.this.send_pay_listen_defeat(cpOrderId);
					}

					@Override
					public void onFailed(String cpOrderId) {
						YJDock.this.send_pay_listen_defeat(cpOrderId);
					}
				});
	}

	@Override
	public void game_info(GameInfor infor) {
		// The role info is stored first. The SDK then gets uid as the role id, and the area comes
		// from SdkManager's API rather than from the passed infor.
		save_game_info(infor);
		SFOnlineHelper.setRoleData(context, uid,
				infor.getRole_name(),
				infor.getRole_level(),
				SdkManager.geApi().getArea_id(),
				SdkManager.geApi().getArea_name());
		
		
		// The event payload repeats those values and fills balance, vip and party name with fixed
		// values. Both timestamps are the current time in milliseconds.
		JSONObject obj = new JSONObject();
		try {
			obj.put("roleId", uid);
			obj.put("roleName", infor.getRole_name());
			obj.put("roleLevel", infor.getRole_level());
			obj.put("zoneId", SdkManager.geApi().getArea_id());
			obj.put("zoneName", SdkManager.geApi().getArea_name());
			obj.put("balance", "0");
			obj.put("vip", "1");
			obj.put("partyName", "无帮派");
			obj.put("roleCTime", String.valueOf(System.currentTimeMillis()));
			obj.put("roleLevelMTime", String.valueOf(System.currentTimeMillis()));

			// The level must be null or an integer string: "5" sends a levelup event, while "1",
			// "0" or null sends createrole.
			if (infor.getRole_level() != null && Integer.valueOf(infor.getRole_level()) > 1) {
				SFOnlineHelper.setData(context, "levelup", obj.toString());
			} else {
				SFOnlineHelper.setData(context, "createrole", obj.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void logout_game(final LogoutGameListen listen) {
		// When the SDK provides its own exit page, the activity finishes only if the user chose to
		// exit there.
		SFOnlineHelper.exit(context, new SFOnlineExitListener() {
			@Override
			public void onSDKExit(boolean isUserExit) {
				if (isUserExit) {
					// 游戏退出逻辑
					context.finish();
				}
			}

			// 无渠道退出页面回调接口
			@Override
			public void onNoExiterProvide() {
				// Without a channel exit page, a local dialog asks for confirmation. Confirming
				// finishes the activity, and cancelling just closes the dialog.
				new AlertDialog.Builder(context).setTitle("退出提示").setMessage("确认退出游戏")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								context.finish();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
			}
		});
	}

	@Override
	public void set_game_id(String str) {

	}

	@Override
	public void set_package_name(String str) {

	}

}
