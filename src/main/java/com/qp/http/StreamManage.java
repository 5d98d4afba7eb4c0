/*
 * Converts between streams and strings in a named charset, and uses UTF-8 when the charset is
 * null.
 */
package com.qp.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * 流与字符串的转换，charset 为null时用 UTF-8
 */
public class StreamManage {

	private static final String DEFAULT_CHARSET = "UTF-8";

	public static String inputStream2String(InputStream is, String charset) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			// Reads 1 KB chunks until the end of the stream; the finally block closes the stream
			// even when a read throws.
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			is.close();
		}
		// An unknown charset name throws UnsupportedEncodingException here, after the stream has
		// already been closed.
		return out.toString(charset == null ? DEFAULT_CHARSET : charset);
	}

	public static InputStream string2InputStream(String text, String charset) throws UnsupportedEncodingException {
		return new ByteArrayInputStream(text.getBytes(charset == null ? DEFAULT_CHARSET : charset));
	}
}
