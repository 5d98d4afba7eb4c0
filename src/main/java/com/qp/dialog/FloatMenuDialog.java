/*
 * Presents the account menu. On setup it reads the current platform user from the SDK manager to
 * fill in the version, the bind or unbind label, the account name and a masked phone number.
 * Clicks are dispatched by resource id to close the menu, open the bind or unbind dialog, start a
 * password change, open the dialer with the support number, or open a chat link. A toast is shown
 * when the device cannot handle either of the last two.
 */
package com.qp.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qp.QPSdkManager;
import com.qp.annotation.Annotation;
import com.qp.base.BaseDialog;
import com.qp.entity.Platfrom;
import com.qp.entity.PlatfromUser;
import com.qp.entity.UserAccount;
import com.qp.util.Bean;
import com.qp.util.ToastUtil;

public class FloatMenuDialog extends BaseDialog {
	private Bean bean;
	@Annotation(id = "qp_dialog_tv_version") private TextView qp_dialog_tv_version;
	@Annotation(id = "qp_dialog_tv_bindphone", is_click = true) private TextView qp_dialog_tv_bindphone;
	@Annotation(id = "qp_dialog_tv_username") private TextView qp_dialog_tv_username;
	@Annotation(id = "qp_dialog_tv_phonenumber") private TextView qp_dialog_tv_phonenumber;
	@Annotation(id = "qp_dialog_tv_change_pwd", is_click = true) private View qp_dialog_tv_change_pwd;
	@Annotation(id = "qp_dialog_tv_service_qq", is_click = true) private View qp_dialog_tv_service_qq;
	@Annotation(id = "qp_dialog_tv_service_phone", is_click = true) private View qp_dialog_tv_service_phone;
	@Annotation(id = "qp_button_close", is_click = true) private View qp_button_close;
	private QPSdkManager qpSdkManager;
	private Context context;
	private PlatfromUser platfromUser;
	private UserAccount loginAccount;
	private Platfrom platfrom;
	
	/**
	 * Keeps the context for toasts and for reading the product version.
	 */
	public FloatMenuDialog(Context context) {
		super(context, false);
		this.context=context;
	}
	@Override
	public String layout() {
		return "qp_float_menu_layout";
	}
	/**
	 * ACTION_DIAL only opens the dialer with the number filled in, so nothing is dialled without
	 * the user. NEW_TASK allows starting it from a non-Activity context.
	 */
	private void call(String num) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	@Override
	public void onClick(View v) {

		// Views are matched by resolving each id name at click time, so this chain relies on the
		// same names used in the field annotations.
		if (v.getId() == resUtil.id("qp_button_close")) {
			dismiss();

		} else if (v.getId() == resUtil.id("qp_dialog_tv_bindphone")) {
			// The button label set in initVersion and this branch both follow ismobile, so the
			// label names the action taken here. After the next dialog opens, this menu is both
			// dismissed and cancelled.
			if(!platfromUser.ismobile()){
				//绑定
				QPSdkManager.get_sdk_manager().getBindDialog().show();
				dismiss();
				cancel();
			}else{
				//解绑
				QPSdkManager.get_sdk_manager().getUnBindDialog().show();
				platfromUser.setMobiles(platfromUser.getMobiles());
				dismiss();
				cancel();
			}

		} else if (v.getId() == resUtil.id("qp_dialog_tv_change_pwd")) {	//修改密码
			QPSdkManager.get_sdk_manager().modifypwdDialog();

		} else if (v.getId() == resUtil.id("qp_dialog_tv_service_phone")) {
			// Starting the dial intent throws when no app handles it, and that case is reported
			// through the toast instead.
			try {
				call("012345678901");// 客服电话号码
			} catch (Exception e) {
				ToastUtil.showToast(context, "该设备没有拨号键,请手动拨打0123-45678901");
			}

		} else if (v.getId() == resUtil.id("qp_dialog_tv_service_qq")) {
			// If no installed app handles this URL scheme, startActivity throws and the toast asks
			// the user to install the chat app.
			try {
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} catch (Exception e) {
				ToastUtil.showToast(context, "您还没有安装QQ,请安装QQ后重试联系QQ客服123456789");
			}
		} 
	}

	@Override
	public void dismiss() {
		synchronized (this) {
			super.dismiss();
		}
	}
	/**
	 * Loads the saved login account only on first use and shows its name, or an empty string when
	 * it has none. A bound phone is masked to its first three and last four of eleven digits, so
	 * 13812345678 becomes 138****5678. The mask expects at least eleven characters, because
	 * substring throws on shorter strings.
	 */
	private void initUserAndPhone() {
		if(loginAccount==null){
			loginAccount=qpSdkManager.getSave().select();
		}
		if(loginAccount.getName()==null){
			qp_dialog_tv_username.setText("");
		}else{
			qp_dialog_tv_username.setText(loginAccount.getName());
		}
		
		if (!platfromUser.ismobile()) {
			qp_dialog_tv_phonenumber.setText("您还没绑定手机号");
		} else {
			if(platfromUser.getMobiles()==null){
				qp_dialog_tv_phonenumber.setText("");
			}else{
				String start=platfromUser.getMobiles().substring(0, 3);
				String end=platfromUser.getMobiles().substring(7,11);
				String text=start+"****"+end;
				qp_dialog_tv_phonenumber.setText(text);
			}
		}
		
	}

	/**
	 * Shows the product version and labels the bind button from the user's current binding state.
	 */
	private void initVersion() {
		bean = new Bean(context);
		qp_dialog_tv_version.setText(bean.productVersion);
		
		if (!platfromUser.ismobile()) {
			qp_dialog_tv_bindphone.setText("绑定");
		} else {
			qp_dialog_tv_bindphone.setText("解绑");
		}
	}
	/**
	 * The platform user must be fetched before both helpers run, since they read it without null
	 * checks.
	 */
	private void initView() {
		
		qpSdkManager = QPSdkManager.get_sdk_manager();
		platfromUser=qpSdkManager.getPlatfromUser();
		initVersion();
		initUserAndPhone();
	}

	@Override
	public void set_context(Bundle savedInstanceState) {
		initView();
	}

	@Override
	protected void start_animation() {
	}

	@Override
	protected void stop_animation() {
	}

}
