/*
 * Returns a fixed path prefix for channel resources.
 */
package com.belsanex.cn.ganga.base;

/**
 * 渠道资源在包中的位置
 */
public final class ResourceRoot {

	public static String path() {
		return "/assets/";
	}
}
