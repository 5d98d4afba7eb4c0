/*
 * Static lookup of resource ids by name and type. set_context must run first, because res_Id reads
 * the stored Application.
 */
package com.mellerel.util;

import android.app.Application;

import com.qp.util.MResource;

/**
 * 按名字取资源id，供 com.zenravex.qipa.R 使用
 */
public class SdkRManager {

	private static Application context;

	public static void set_context(Application application) {
		context = application;
	}

	public static int res_Id(String name, String type) {
		// The argument order flips here: MResource takes the type before the name.
		return MResource.getIdByName(context, type, name);
	}
}
