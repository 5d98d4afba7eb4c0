/*
 * Holds two names as byte arrays; Config turns dataFileName into a String using the platform
 * default charset and appends it to ResourceRoot.path() to locate its data file.
 */
package com.belsanex.cn.ganga.maiyou.config;

public final class ResourceNames {

	public static final byte[] dataFileName = new byte[] { 111, 110, 108, 105,
			110, 101, 95, 97, 110, 100, 114, 111, 105, 100, 95, 99, 111, 109,
			109, 111, 110, 95, 109, 97, 105, 121, 111, 117, 46, 100, 97, 116,
			97 };

	public static final byte[] lookupName = new byte[] { 99, 111,
			109, 46, 98, 101, 108, 115, 97, 110, 101, 120, 46, 99, 110, 46,
			103, 97, 110, 103, 97, 46, 109, 97, 105, 121, 111, 117, 46, 115,
			116, 117, 98, 46, 65, 100, 97, 112, 116, 101, 114, 70, 97, 99, 116,
			111, 114, 121 };
}
