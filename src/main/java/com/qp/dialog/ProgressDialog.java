/*
 * Wait dialog that inflates qp_progress_layout and adds no setup or animation of its own.
 */
package com.qp.dialog;

import android.content.Context;
import android.os.Bundle;

import com.qp.base.BaseDialog;

/**
 * 网页加载时的等待框
 */
public class ProgressDialog extends BaseDialog {

	public ProgressDialog(Context context) {
		super(context, false);
	}

	@Override
	public String layout() {
		return "qp_progress_layout";
	}

	@Override
	public void set_context(Bundle savedInstanceState) {
	}

	@Override
	protected void start_animation() {
	}

	@Override
	protected void stop_animation() {
	}
}
