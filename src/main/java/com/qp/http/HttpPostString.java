/*
 * Performs a POST of params as a form body and delivers the response as a string. It acts as its
 * own stream listener and forwards each callback to a LoadListenString, decoding with
 * getCharset(). Callbacks run on the request's worker thread.
 */
package com.qp.http;

import java.io.InputStream;
import java.util.Map;

/**
 * post - string 访问类
 * 
 */
public class HttpPostString extends Http implements LoadListenStream {

	public HttpPostString(String path) {
		super(path);
		init();
	}

	/**
	 * @param path
	 * @param params
	 */
	public HttpPostString(String path, Map<String, Object> params) {
		super(path, params);
		init();
	}

	/**
	 * 初始化方法
	 */
	private void init(){
		setType(Type.POST);
		setLoadListenStream(this);
	}
	/**
	 * Set this before submit; any callback arriving while it is null is dropped.
	 */
	private LoadListenString load_listen_string;
	@Override
	public void load_deafalt_stream(String info) {
		if(load_listen_string!=null)
			load_listen_string.load_deafalt_string(info);
	}

	@Override
	public void loaded_stream(InputStream is) {
		try {
			if(load_listen_string!=null)
				load_listen_string.loaded_string(StreamManage.inputStream2String(is, getCharset()));
		} catch (Exception e) {
			// A stream that fails to decode is reported through the failure callback with a fixed
			// message.
			load_deafalt_stream("数据流转化错误");
		}
	}

	public void setLoad_listen_string(LoadListenString load_listen_string) {
		this.load_listen_string = load_listen_string;
	}

	@Override
	public void start_load_stream() {
		if(load_listen_string!=null)
			load_listen_string.start_load_string();
	}

}
