/*
 * Keeps one application-wide Context in a static field, and each init call replaces the previous
 * one.
 */
package com.belsanex.cn.ganga.common;

import android.content.Context;

/**
 * 保存应用的 Context
 */
public final class ContextHolder {

	private static Context context;

	public static void init(Context context) {
		ContextHolder.context = context;
	}
}
