/*
 * Base for channel adapters that turn channel results into broadcasts sent through BroadCastUtil.
 * Each outcome becomes an Intent whose action names the listener kind, with its data in the json
 * extra. Login and role submission also record state here and tell SdkManager before their
 * broadcast goes out. Subclasses supply child_pay and the remaining GameDock methods.
 */
package com.mellerel.dock;

import android.app.Activity;
import android.content.Intent;

import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.GameInforListen;
import com.mellerel.listen.LoginListen;
import com.mellerel.listen.LogoutListen;
import com.mellerel.listen.PayListen;
import com.mellerel.sdk.SdkManager;
import com.qp.util.BroadCastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道对接的基类：把渠道的结果以广播发给 SdkManager 注册的监听
 */
public abstract class Dock implements GameDock {

	/**
	 * This activity serves as the Context for every broadcast.
	 */
	protected Activity context;
	/**
	 * 渠道的用户id
	 */
	protected String uid;
	/**
	 * 最近一次提交的角色信息
	 */
	protected GameInfor game_infor;

	public Dock(Activity context) {
		this.context = context;
	}

	/**
	 * 渠道登录成功后调用：记下用户，通知 SdkManager 已登录，并广播登录结果
	 */
	public void login_user(String uid, String token, String channelId, LoginSuccess loginSuccess) {
		this.uid = uid;
		SdkManager.geApi().mLogin(true);
		// Example payload: {"user_id":"u1","token":"t1","channel_id":"c1"}. JSONObject.put drops a
		// key whose value is null.
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", uid);
			json.put("token", token);
			json.put("channel_id", channelId);
		} catch (JSONException e) {
		}
		send(LoginListen.ACTION_SUCCESS, json.toString());
		// loginSuccess runs only after the broadcast has been handed to BroadCastUtil.
		loginSuccess.success();
	}

	/**
	 * 保存角色信息，通知 SdkManager 已提交角色，并广播
	 */
	public void save_game_info(GameInfor infor) {
		this.game_infor = infor;
		SdkManager.geApi().Update_role(true);
		// Only the role id is broadcast, as a raw string rather than JSON, while the full
		// GameInfor stays in game_infor.
		send(GameInforListen.ACTION_SUCCESS, infor.getRole_id());
	}

	public void send_login_listen_defeat(String message) {
		send(LoginListen.ACTION_DEFEAT, message);
	}

	public void send_logout_listen(String message) {
		send(LogoutListen.ACTION_SUCCESS, message);
	}

	public void send_pay_listen_success(String message) {
		send(PayListen.ACTION_SUCCESS, message);
	}

	public void send_pay_listen_defeat(String message) {
		send(PayListen.ACTION_DEFEAT, message);
	}

	@Override
	public void pay(MellerelPay info) {
		// Every payment goes through this pass-through to the subclass's child_pay.
		child_pay(info);
	}

	/**
	 * 各渠道的支付
	 */
	protected abstract void child_pay(MellerelPay info);

	private void send(String action, String json) {
		// The action decides which receivers get the Intent, and the payload is always under the
		// extra key json.
		Intent intent = new Intent(action);
		intent.putExtra("json", json);
		BroadCastUtil.send_broadcast(context, intent);
	}
}
