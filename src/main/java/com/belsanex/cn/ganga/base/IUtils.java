/*
 * Decodes bytes as UTF-8 text, with the charset fixed rather than taken from the device default.
 */
package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

/**
 * 框架的小工具
 */
public final class IUtils {

	public static String bytesToString(byte[] bytes) {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
