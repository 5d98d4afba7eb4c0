/*
 * Static singleton, set by init, that resolves layout, id and style names to ids through
 * MResource. get_res_util returns null before init, and each init replaces the instance.
 */
package com.qp.util;

import android.content.Context;

/**
 * 本地资源获得类，init 之后按名字取资源id
 */
public class ResUtil {

	private static ResUtil res_util;

	private final Context context;

	private ResUtil(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		res_util = new ResUtil(context);
	}

	public static ResUtil get_res_util() {
		return res_util;
	}

	public int layout(String name) {
		// Returns 0 for an unknown name, such as a misspelled layout.
		return MResource.getIdByName(context, "layout", name);
	}

	public int id(String name) {
		return MResource.getIdByName(context, "id", name);
	}

	public int style(String name) {
		return MResource.getIdByName(context, "style", name);
	}
}
