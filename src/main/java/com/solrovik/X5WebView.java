/*
 * A WebView from the X5 library that adds no behaviour; it only provides the code and layout
 * constructors.
 */
package com.solrovik;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 承载游戏页面的 X5 WebView
 */
public class X5WebView extends WebView {

	public X5WebView(Context context) {
		super(context);
	}

	public X5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
