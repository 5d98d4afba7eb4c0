/*
 * Registry from platform name to adapter class, filled once when the class loads.
 */
package com.mellerel.util;

import com.mellerel.dock.YJDock;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 常量
 */
public class Constant {

	/**
	 * 平台名（manifest 的 meta-data QP_PLATFORM）与其对接类
	 */
	public static final Map<String, Class<?>> platforms = new HashMap<String, Class<?>>();

	static {
		// yj is the only key registered, so get returns null for any other name.
		platforms.put("yj", YJDock.class);
	}
}
