/*
 * Stand-in for the QP SDK's account screens (bind phone, unbind phone, change password),
 * which are not in this tree and whose server is not named: a dialog with their title that
 * opens and closes.
 */
package com.qp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qp.annotation.Annotation;
import com.qp.base.BaseDialog;

public class AccountDialog extends BaseDialog {

	@Annotation(id = "qp_account_title") private TextView qp_account_title;
	@Annotation(id = "qp_account_close", is_click = true) private View qp_account_close;

	private final String title;

	public AccountDialog(Context context, String title) {
		super(context, false);
		this.title = title;
	}

	@Override
	public String layout() {
		return "qp_account_layout";
	}

	@Override
	public void set_context(Bundle savedInstanceState) {
		qp_account_title.setText(title);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == resUtil.id("qp_account_close")) {
			dismiss();
		}
	}

	@Override
	protected void start_animation() {
	}

	@Override
	protected void stop_animation() {
	}
}
