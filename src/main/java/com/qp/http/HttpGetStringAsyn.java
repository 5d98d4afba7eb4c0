/*
 * Performs a GET and hands results to a Handler, so LoadListenString callbacks run on the thread
 * that built the object and not on the worker. Each stream callback from Http.run becomes a
 * Message coded _START, _LOADED or _ERR, and handleMessage then dispatches it.
 */
package com.qp.http;

import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.util.Map;

/**
 * 异步-get-string访问
 *
 */
public class HttpGetStringAsyn extends Http implements LoadListenStream{
	public HttpGetStringAsyn(String path) {
		super(path);
		setType(Type.GET);
		setLoadListenStream(this);
	}

	public HttpGetStringAsyn(String path, Map<String, Object> params) {
		super(path, params);
		setType(Type.GET);
		setLoadListenStream(this);
	}

	public LoadListenString getLoadListenString() {
		return loadListenString;
	}
	LoadListenString loadListenString;
	@Override
	public void load_deafalt_stream(String info) {
		send_err(info);
	}
	@Override
	public void loaded_stream(InputStream is) {
		try {
			// Decoding happens on the worker thread; only the finished string crosses to the
			// handler.
			send_string(StreamManage.inputStream2String(is, getCharset()));
		} catch (Exception e) {
			send_err("数据流转化错误");
		}
	}
	static final int _START = 1;
	static final int _LOADED = 2;
	static final int _ERR = 3;
	/**
	 * Bound to the constructing thread's Looper, so the object must be created on a thread that
	 * has one, such as the main thread.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The listener is read when each message is handled, so it can still be set after
			// submit; messages handled while it is null are discarded.
			if(loadListenString!=null){
				switch (msg.what) {
				case _START:
					loadListenString.start_load_string();
					break;
				case _LOADED:
					loadListenString.loaded_string((String) msg.obj);
					break;
				case _ERR:
					loadListenString.load_deafalt_string((String) msg.obj);
					break;
				}
			}
		}
	};
	void send_err(String info){
		Message msg = new Message();
		msg.what = _ERR;
		msg.obj = info;
		handler.sendMessage(msg);
	}
	void send_start(){
		Message msg = new Message();
		msg.what = _START;
		handler.sendMessage(msg);
	}
	void send_string(String info){
		Message msg = new Message();
		msg.what = _LOADED;
		msg.obj = info;
		handler.sendMessage(msg);
	}
	
	public void setLoadListenString(LoadListenString loadListenString) {
		this.loadListenString = loadListenString;
	}
	@Override
	public void start_load_stream() {
		send_start();
	}

}
