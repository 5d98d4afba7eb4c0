/*
 * Replaces JavaScript alert, confirm and prompt with native AlertDialogs titled 对话框. Each dialog's
 * key listener returns true, so it consumes every key event, Back included. The alert override
 * confirms its JsResult at once, so the page script goes on while the dialog is still showing,
 * then shows a dialog that cannot be cancelled. Confirm maps 确定 to confirm and both 取消 and
 * onCancel to cancel. Prompt does the same around a single-line field filled with the default
 * value and returns its text on 确定. onJsBeforeUnload returns false, leaving unload prompts to the
 * default handling.
 */
package com.solrovik;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import com.tencent.smtt.sdk.WebView;
import android.widget.EditText;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;

public class MyWebChromeClient extends WebChromeClient {

	/**
	 * Also called from the bridge's dialog(); it always returns true, meaning the alert was
	 * handled here.
	 */
	public boolean onJsAlert(X5WebView view, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				view.getContext());
		builder.setTitle("对话框")
				.setMessage(message)
				.setPositiveButton("确定", null);

		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
				return true;
			}
		});
		// 禁止响应按back键的事件
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		return true;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		result.confirm();
		// The cast assumes the hosting view is an X5WebView, as it is in MainActivity.
		return onJsAlert((X5WebView) view, message);
	}

	public boolean onJsBeforeUnload(WebView view, String url, String message,
									final JsResult result) {
		return false;
	}


	public boolean onJsConfirm(WebView view, String url, String message,
							   final JsResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				view.getContext());
		builder.setTitle("对话框")
				.setMessage(message)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								result.confirm();
							}

						})
				.setNeutralButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								result.cancel();
							}
						});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				result.cancel();
			}

		});

		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
				return true;
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();

		return true;
	}

	/**
	 * The field's current text is read only when 确定 is pressed, so any edits made before that are
	 * returned.
	 */
	public boolean onJsPrompt(WebView view, String url, String message,
							  String defaultValue, final JsPromptResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				view.getContext());
		builder.setTitle("对话框").setMessage(message);

		final EditText et = new EditText(view.getContext());
		et.setSingleLine();
		et.setText(defaultValue);

		builder.setView(et)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								result.confirm(et.getText().toString());
							}

						})
				.setNeutralButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								result.cancel();
							}
						});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				result.cancel();
			}

		});

		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
				return true;
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
		return true;
	}

}
