/*
 * Callbacks that Http.run makes: start first, then the loaded stream or failure text.
 */
package com.qp.http;

import java.io.InputStream;

/**
 * 加载流监听接口
 */
public interface LoadListenStream {
	public void load_deafalt_stream(String info);
	
	public void loaded_stream(InputStream is);
	
	public void start_load_stream();
}
