/*
 * Loads a small configuration from a bundled resource and keeps it in a lazily created singleton.
 * readResource copies the resource bytes into memory. getInstance decodes them, checks the leading
 * marker, skips one string and keeps the next integer as code. Nothing in getInstance makes the
 * first creation thread-safe.
 */
package com.belsanex.cn.ganga.maiyou.config;

import com.belsanex.cn.ganga.base.ByteHelper;
import com.belsanex.cn.ganga.base.ByteReader;
import com.belsanex.cn.ganga.base.ResourceRoot;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Config {

	public int code = 0;
	private static Config instance = null;

	public static Config getInstance() {
		// instance is assigned before parsing, so if anything below throws, the singleton stays
		// non-null with code 0 and later calls return it without retrying.
		if (instance == null) {
			try {
				instance = new Config();
				// the resource is XOR-encoded and starts with a magic number
				byte[] data = ByteHelper.decodeXor(readResource().toByteArray(), 7);
				ByteReader reader = new ByteReader(data);
				if (reader.readI32() != 0x89090901) {
					throw new Exception();
				}
				// The string is read only to move the reader past it; its value is discarded.
				reader.readUTF8AsStringWithLength(2);
				instance.code = reader.readI32();
			} catch (Throwable e) {
				new Exception("don't find the necessary configuration file")
						.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * Returns null when opening or reading fails, so toByteArray in getInstance then throws inside
	 * its catch and code stays 0.
	 */
	private static ByteArrayOutputStream readResource() {
		InputStream is = null;
		ByteArrayOutputStream bao = null;
		try {
			is = Config.class.getResourceAsStream((ResourceRoot.path() + new String(
					ResourceNames.dataFileName)));
			bao = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			// read returns -1 at end of stream, which ends the loop; a read of 0 bytes just writes
			// nothing.
			while ((len = is.read(buffer, 0, buffer.length)) >= 0) {
				bao.write(buffer, 0, len);

			}
		} catch (Throwable e) {
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable e) {
				}
			}
		}
		return bao;
	}
}
