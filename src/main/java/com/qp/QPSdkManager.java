/*
 * Process-wide holder of the QP SDK state. init prepares ResUtil and HttpManager, then builds the
 * current manager with its activity, its account store and an empty platform user. Other code
 * reaches it through get_sdk_manager, which returns null until init has run, and Save.getSave
 * relies on that as well. The dialog helpers build a new dialog on the stored activity each time,
 * except the progress dialog, which is created once and then reused.
 */
package com.qp;

import android.app.Activity;

import com.qp.base.BaseDialog;
import com.qp.dialog.AccountDialog;
import com.qp.dialog.FloatMenuDialog;
import com.qp.dialog.ProgressDialog;
import com.qp.entity.PlatfromUser;
import com.qp.http.HttpManager;
import com.qp.util.ResUtil;
import com.qp.util.Save;

/**
 * QP SDK 的整体管理类，由游戏的 activity 启动：QPSdkManager.init(activity)
 */
public class QPSdkManager {

	private static QPSdkManager sdk_manager;

	private final Activity activity;
	private final Save save;
	private final PlatfromUser platfromUser = new PlatfromUser();
	private ProgressDialog progressDialog;

	private QPSdkManager(Activity activity) {
		this.activity = activity;
		this.save = new Save(activity);
	}

	/**
	 * 启动 QP SDK，在游戏 activity 的 onCreate 中调用
	 */
	public static QPSdkManager init(Activity activity) {
		ResUtil.init(activity.getApplicationContext());
		HttpManager.init();
		// Each init replaces the previous manager, so a later init drops the earlier Save,
		// platform user and progress dialog.
		sdk_manager = new QPSdkManager(activity);
		return sdk_manager;
	}

	public static QPSdkManager get_sdk_manager() {
		return sdk_manager;
	}

	public Activity getActivity() {
		return activity;
	}

	public ProgressDialog getProgressDialog() {
		// Lazily created on first request and then shared by every caller of this manager.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
		}
		return progressDialog;
	}

	/**
	 * 打开悬浮菜单
	 */
	public void menuDialog() {
		new FloatMenuDialog(activity).show();
	}

	public BaseDialog getBindDialog() {
		return new AccountDialog(activity, "绑定手机");
	}

	public BaseDialog getUnBindDialog() {
		return new AccountDialog(activity, "解绑手机");
	}

	/**
	 * 打开修改密码
	 */
	public void modifypwdDialog() {
		new AccountDialog(activity, "修改密码").show();
	}

	public Save getSave() {
		return save;
	}

	public PlatfromUser getPlatfromUser() {
		return platfromUser;
	}
}
