/*
 * Reads the app's versionName once in the constructor. If the package lookup fails, productVersion
 * keeps its initial value.
 */
package com.qp.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用的版本信息
 */
public class Bean {

	/** 应用的版本名 */
	public String productVersion = "";

	public Bean(Context context) {
		try {
			productVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
}
