/*
 * String-level callbacks: start, then loaded text or a failure message.
 */
package com.qp.http;

/**
 * 加载监听接口
 *
 */
public  interface LoadListenString {
	public void load_deafalt_string(String info);
	
	public void loaded_string(String info);
	
	public void start_load_string();
}
