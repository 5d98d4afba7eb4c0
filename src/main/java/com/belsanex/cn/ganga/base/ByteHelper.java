/*
 * Returns a new array in which each byte is XORed with the key's low eight bits; the input array
 * is left as it is.
 */
package com.belsanex.cn.ganga.base;

/**
 * 字节处理：配置文件的异或编码
 */
public final class ByteHelper {

	public static byte[] decodeXor(byte[] data, int key) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ key);
		}
		return out;
	}
}
