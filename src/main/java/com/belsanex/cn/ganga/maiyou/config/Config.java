package com.belsanex.cn.ganga.maiyou.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class Config {

	public int code = 0;
	private static Config instance = null;

	public static Config getInstance() {
		if (instance == null) {
			try {
				instance = new Config();
				// the resource is XOR-encoded and starts with a magic number
				byte[] data = IBH.decodeXorVB1(readResource().toByteArray(), 7);
				IPR reader = new IPR(data);
				if (reader.readI32() != 0x89090901) {
					throw new Exception();
				}
				reader.readUTF8AsStringWithLength(2);
				instance.code = reader.readI32();
			} catch (Throwable e) {
				new Exception("don't find the necessary configuration file")
						.printStackTrace();
			}
		}
		return instance;
	}

	private static IPW readResource() {
		InputStream is = null;
		IPW bao = null;
		try {
			is = Config.class.getResourceAsStream((IR.Base() + new String(
					ResourceNames.dataFileName)));
			bao = new IPW();
			byte[] buffer = new byte[1024];
			int len = 0;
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
