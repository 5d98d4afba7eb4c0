/*
 * Reads big-endian values from a byte array: 32-bit ints, and UTF-8 strings whose length prefix is
 * a caller-chosen number of bytes.
 */
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * 按大端序读取配置数据
 */
public final class ByteReader {

	private final DataInputStream in;

	public ByteReader(byte[] data) {
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	public int readI32() throws IOException {
		return in.readInt();
	}

	/**
	 * 读取一个 UTF-8 字符串，它前面的长度占 lengthBytes 个字节
	 */
	public String readUTF8AsStringWithLength(int lengthBytes) throws IOException {
		int length = 0;
		for (int i = 0; i < lengthBytes; i++) {
			// Each prefix byte shifts in as the next lower byte, so the prefix bytes 0x01 0x02
			// give a length of 258.
			length = (length << 8) | in.readUnsignedByte();
		}
		byte[] bytes = new byte[length];
		in.readFully(bytes);
		return IUtils.bytesToString(bytes);
	}
}
