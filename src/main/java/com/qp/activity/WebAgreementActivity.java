/*
 * Shows an agreement page in a WebView with JavaScript on but no bridge, and keeps the shared
 * progress dialog up while each page loads. The annotated back view closes the screen.
 */
package com.qp.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qp.QPSdkManager;
import com.qp.annotation.Annotation;
import com.qp.base.BaseActivity;
import com.qp.dialog.ProgressDialog;
import com.qp.util.Constant;

public class WebAgreementActivity extends BaseActivity {

	private static final String NAME_SPASE = "qpsdk";

	@Annotation(id = "qp_web_agreement")
	private WebView webView;

	private ProgressDialog progressDialog;

	private String url;

	/**
	 * is_click makes AnnotationPars register this activity as the view's click listener, which
	 * routes taps to onClick.
	 */
	@Annotation(id = "qp_web_agreement_back", is_click = true)
	private View qp_web_agreement_back;

	@Override
	public String layout() {
		return "qp_web_agreement_layout";
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void set_context(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		this.progressDialog = QPSdkManager.get_sdk_manager().getProgressDialog();
		this.url = bundle.getString(Constant.WEB_URL);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// No shouldOverrideUrlLoading override here, so WebView applies its default handling to
		// links.
		webView.setWebViewClient(new MyWebViewClient());
		loadurl(webView, this.url);
	}

	public void loadurl(final WebView view, final String url) {
		view.loadUrl(url);
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressDialog.dismiss();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		// Compares against the id resolved by name through ResUtil, the same lookup that bound the
		// field.
		if (v.getId() == resUtil.id("qp_web_agreement_back")) {
			finish();
			// The shared dialog is closed along with the screen so it does not stay up.
			progressDialog.dismiss();
		}
	}
}
