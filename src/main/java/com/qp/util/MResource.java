/*
 * Resolves a resource name to its id in the current package. getIdentifier returns 0 when no
 * resource matches.
 */
package com.qp.util;

import android.content.Context;

/**
 * 按名字取当前包的资源id
 */
public class MResource {

	/**
	 * @param className
	 *            资源类型：layout、id、drawable、style...
	 */
	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
