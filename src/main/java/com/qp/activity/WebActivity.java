/*
 * Hosts a payment web page in a WebView and passes the page's JavaScript callbacks on to the rest
 * of the SDK as broadcasts. set_context reads the address and optional params from the intent,
 * appends the params as a query string, installs the "qpsdk" bridge and the page client, and then
 * loads the page. The client records each page that starts in page_url and shows the shared
 * progress dialog until that page finishes. Bridge methods act only when page_url has the same
 * scheme and authority as the caller's address, and leaving while still on the pay pages sends a
 * cancel result.
 */
package com.qp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.qp.QPSdkManager;
import com.qp.annotation.Annotation;
import com.qp.base.BaseActivity;
import com.qp.dialog.ProgressDialog;
import com.qp.http.Http;
import com.qp.util.BroadCastUtil;
import com.qp.util.Constant;
import com.qp.util.Save;
import com.qp.util.XHLog;

import org.json.JSONObject;

import java.util.Map;

public class WebActivity extends BaseActivity {
	private static final String TAG = WebActivity.class.getName();

	/**
	 * Name under which page scripts see the bridge object, e.g. qpsdk.onPaymentSuccess(id).
	 */
	private static final String NAME_SPASE = "qpsdk";

	@Annotation(id = "qp_web_webView")
	private WebView webView;

	private ProgressDialog progressDialog;

	/**
	 * Starts as the caller's address, gains the query string in set_context, and is then replaced
	 * by each link the client intercepts; finish and onBackPressed test its prefix.
	 */
	private String url;

	/**
	 * 调用者给的网页地址：桥只应答同一站点的网页
	 */
	private Uri origin;

	/**
	 * 视图里当前的网页地址
	 */
	private volatile String page_url;

	private Map<String, Object> params;

	@Override
	public String layout() {
		return "qp_web_layout";
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void set_context(Bundle savedInstanceState) {
		// 得到参数
		Bundle bundle = getIntent().getExtras();
		// Without the address extra the screen cannot work, so creation fails with a runtime
		// exception.
		if (null != bundle && bundle.containsKey(Constant.WEB_URL)) {
			this.url = bundle.getString(Constant.WEB_URL);
			// origin is parsed before the params are appended, but only its scheme and authority
			// are ever compared, so the query string never matters.
			this.origin = Uri.parse(this.url);
			if (bundle.containsKey(Constant.WEB_PARAMS)) {
				this.params = (Map<String, Object>) bundle
						.getSerializable(Constant.WEB_PARAMS);
			}
		} else {
			throw new RuntimeException("没有请求的网络路径");
		}
		// The progress dialog comes from the SDK manager and is shared, not owned by this screen.
		progressDialog = QPSdkManager.get_sdk_manager().getProgressDialog();
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The bridge is attached before the first loadUrl so that the first page's scripts can
		// already reach it.
		webView.addJavascriptInterface(new JavascriptInterface(this),
				NAME_SPASE);
		webView.setWebViewClient(new MyWebViewClient());
		if (null != this.params) {
			// The address gains a "?" followed by the map as encoded by Http.map2url.
			this.url += "?" + Http.map2url(this.params);
		} else {
			if (XHLog.is_debug) {
				XHLog.e("支付接口地址：", Constant.PAY_INFO);
				XHLog.e("支付接口调用参数：", String.valueOf(this.params));
			}
		}
		loadurl(webView, this.url);
		if (XHLog.is_debug) {
			XHLog.e("支付接口地址：", bundle.getString(Constant.WEB_URL)
					.toString());
			XHLog.e("支付接口参数：", String.valueOf(this.params));
		}
	}

	public void loadurl(final WebView view, final String url) {
		view.loadUrl(url);
	}

	private void super_finish() {
		super.finish();
	}

	@Override
	public void finish() {
		// The check and the real finish are posted to the UI thread because bridge methods call
		// finish from a JavaScript thread, and WebView may only be used on the UI thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 非正常退出，即没有收到第三方平台的支付结果
				String url_ = webView.getUrl() != null ? webView.getUrl() : WebActivity.this.url;
				// The current page is on the pay site, but the last intercepted link is neither a
				// success nor a fail page, so the user is leaving mid-payment and a 1002 cancel
				// broadcast carries the order number stored in params under PAY_INFO.
				if (url_.startsWith("http://v.paysite.example/sdkandroid/pay")) {
					if (!WebActivity.this.url
							.startsWith("http://v.paysite.example/sdkandroid/pay_success")
							&& !WebActivity.this.url
									.startsWith("http://v.paysite.example/sdkandroid/pay_fail")) {
						// 通知支付失败,取消充值
						Intent intent = new Intent(Constant.PAY_FAILURE_ACTION);
						if (XHLog.is_debug) {
							XHLog.e("支付订单号：", WebActivity.this.params
									.get(Constant.PAY_INFO).toString());
						}
						intent
								.putExtra(
										Constant.BROADCAST_MSG,
										"{\"code\":1002 ,\"message\":\"取消充值\",\"orderNo\":\"order_no\"}"
												.replace(
														"order_no",
														WebActivity.this.params
																.get(
																		Constant.PAY_INFO)
																.toString()));
						BroadCastUtil.send_broadcast(intent);
					}
				}
				// super_finish reaches Activity.finish directly, because calling finish here would
				// post this runnable again.
				super_finish();
			}
		});
		// Runs right after posting, before the runnable has executed.
		progressDialog.dismiss();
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
			// Bridge calls are judged by the page now loading, not by the caller's address. The
			// field is volatile because the bridge thread reads it.
			page_url = url;
			progressDialog.show();
		}

		@SuppressLint("ShowToast")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Stored before the dispatch, so onBackPressed and finish also see tel: and weixin
			// links that leave the WebView.
			WebActivity.this.url = url;
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
			} else if (url.contains("weixin")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(url));
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(getApplication(), "请安装微信", Toast.LENGTH_SHORT).show();
					finish();
					return false;
				}
			} else {
				// Other links load in the same view, and returning true tells WebView that this
				// method handled the load.
				loadurl(view, url);
			}
			return true;
		}
	}

	@Override
	public void onBackPressed() {
		// On a result page, back leaves the screen at once.
		if (this.url.startsWith("http://v.paysite.example/sdkandroid/pay_success")
				|| this.url.startsWith("http://v.paysite.example/sdkandroid/pay_fail")) {
			super.onBackPressed();
			return;
		}
		// Otherwise a single press pops the whole history back to the first page, and only on that
		// first page does back leave the screen.
		if (webView.canGoBack()) {
			while (webView.canGoBack()) {
				webView.goBack();
			}
		} else {
			super.onBackPressed();
		}
	}

	private class JavascriptInterface {
		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		private boolean same_origin() {
			Uri page = Uri.parse(String.valueOf(page_url));
			return TextUtils.equals(origin.getScheme(), page.getScheme())
					&& TextUtils.equals(origin.getAuthority(), page.getAuthority());
		}

		@android.webkit.JavascriptInterface
		public void showDialog(String msg) {
		}

		@android.webkit.JavascriptInterface
		public void onPaymentSuccess(String orderId) {
			// Broadcasts code 1000 with the page's order id, and the screen stays open.
			if (!same_origin()) return;
			// 充值成功
			Intent intent = new Intent(Constant.PAY_SUCCESS_ACTION);
			intent
					.putExtra(
							Constant.BROADCAST_MSG,
							"{\"code\":1000,\"message\":\"充值成功\",\"orderNo\":\"order_no\"}"
									.replace("order_no", orderId));
			BroadCastUtil.send_broadcast(intent);
		}

		@android.webkit.JavascriptInterface
		public void onPaymentError(String orderId) {
			if (!same_origin()) return;
			Intent intent = new Intent(Constant.PAY_FAILURE_ACTION);
			// An order id of "0" is reported as code 1003 with no order number; any other id is
			// reported as code 1001 with that id.
			if (orderId.equals("0")) {
				intent.putExtra(Constant.BROADCAST_MSG,
						"{\"code\":1003 ,\"message\":\"请创建订单号\"}");
			} else {
				intent
						.putExtra(
								Constant.BROADCAST_MSG,
								"{\"code\":1001 ,\"message\":\"充值失败\",\"orderNo\":\"order_no\"}"
										.replace("order_no", orderId));
			}
			BroadCastUtil.send_broadcast(intent);
		}

		@android.webkit.JavascriptInterface
		public void back2Game() {
			if (!same_origin()) return;
			// 进入游戏界面，回到游戏中
			finish();
		}

		@android.webkit.JavascriptInterface
		public void bindMobile() {
			if (!same_origin()) return;
			// 绑定手机，回到游戏中
			finish();
		}

		@android.webkit.JavascriptInterface
		public void logout(String xhUid, String xhName) {
			if (!same_origin()) return;
			// 注销，回调到游戏中
			Save.getSave().delete_user(xhUid);
			Intent intent = new Intent(Constant.LOGOUT_SUCCESS);
			intent
					.putExtra(Constant.BROADCAST_MSG, "{\"uid\":" + JSONObject.quote(xhUid)
							+ ",\"username\":" + JSONObject.quote(xhName) + "}");
			BroadCastUtil.send_broadcast(context, intent);
			finish();
		}

		/**
		 * Goes through logout, so it gets the same origin check and the same effects.
		 */
		@android.webkit.JavascriptInterface
		public void tokenExpired(String xhUid, String xhName) {
			// token过期，回调处理
			logout(xhUid, xhName);
		}

		/**
		 * Accepted from the page but does nothing.
		 */
		@android.webkit.JavascriptInterface
		public void onAccountChange(String xhUid, String username) {
			// 切换账号，回调处理
		}

		@android.webkit.JavascriptInterface
		public void onAutoLoginChange(boolean is_auto_login) {
			// 登陆方式切换，回调处理
		}
	}
}
