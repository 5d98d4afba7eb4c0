/*
 * Runs one HTTP GET or POST on a worker thread and reports to a LoadListenStream: start first,
 * then the response stream on 200 or failure text otherwise. HttpManager.submit creates the thread
 * and stores it through setThread. The success, early-return and exception paths of run each end
 * with HttpManager.next, which removes that thread from the running list and starts the next
 * waiting one.
 */
package com.qp.http;

import android.annotation.SuppressLint;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class Http implements Runnable {
	private static final String TAG = Http.class.getName();
	/**
	 * 链接超时时间
	 */
	int connectTimeout = 5000;
	/**
	 * 读取流超时时间
	 */
	int readTimeout = 5000;
	/**
	 * 编码方式
	 */
	String charset = "UTF-8";
	/**
	 * 请求方式
	 */
	Type type = Type.GET;
	/**
	 * 路径
	 */
	String path;
	/**
	 * 传参
	 */
	Map<String, Object> params;
	/**
	 * 加载监听接口
	 */
	LoadListenStream loadListenStream;
	/**
	 * 线程对象
	 */
	Thread thread;
	enum Type {
		POST, GET;
	}

	/**
	 * @param path
	 */
	public Http(String path) {
		super();
		this.path = path;
	}

	/**
	 * @param path
	 * @param params
	 */
	public Http(String path, Map<String, Object> params) {
		super();
		this.path = path;
		this.params = params;
	}
	/**
	 * 将map转为url
	 * @param params
	 */
	public static String map2url(Map<String, Object> params) {
		String up = "";
		if (null != params && !params.isEmpty()) {
			StringBuffer upf = new StringBuffer();
			for (String k : params.keySet()) {
				Object o = params.get(k);
				if (o != null) {
					try {
						upf.append(k).append("=").append(URLEncoder.encode(o.toString(), "UTF-8"))
								.append("&");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			up = upf.toString();
		}
		return up;
	}
	public String getCharset() {
		return charset;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public LoadListenStream getLoadListenStream() {
		return loadListenStream;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public String getPath() {
		return path;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	Thread getThread() {
		return thread;
	}

	public Type getType() {
		return type;
	}

	/**
	 * 线程体
	 */
	@Override
	@SuppressLint("NewApi")
	public void run() {
		if (loadListenStream != null) {
			loadListenStream.start_load_stream();
		}
		// Reports the empty path and releases the manager slot before returning.
		if ((path == null || path.isEmpty()) && loadListenStream != null) {
			loadListenStream.load_deafalt_stream("path is null or path is empty");
			HttpManager.getHttpManager().next(this);
			return;
		}
		try {
			if (type == Type.GET) {
				StringBuffer s = new StringBuffer(path);
				if(path.indexOf("?")>1){
					s.append("&");
				}else{
					s.append("?");
				}
				if (params != null && !params.isEmpty()) {
					s.append(map2url(params));
				}
				// path now holds the full URL, so getPath afterwards includes the query.
				path = s.toString();
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(path)
					.openConnection();
			connection.setReadTimeout(readTimeout);
			connection.setConnectTimeout(connectTimeout);
			// 允许读取返回数据
			connection.setDoInput(true);
			if (type == Type.GET) {
				connection.setRequestMethod("GET");
				connection.setDoOutput(false);
			} else {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
			}
			// 不使用缓存
			connection.setUseCaches(false);
			// 自动跟随重定向
			connection.setInstanceFollowRedirects(true);
			// 设置请求的属性
			connection.setRequestProperty("Charset", charset);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// 真正的请求网络
			connection.connect();
			if (type == Type.POST) {
				StringBuffer sb = new StringBuffer();
				// No body is sent when params are null or empty; the text is encoded by
				// String.getBytes with the platform default charset.
				if (params != null && params.size() > 0) {
					sb.append(map2url(params));
					DataOutputStream dos = new DataOutputStream(
							connection.getOutputStream());
					dos.write(sb.toString().getBytes());
					dos.flush();
					dos.close();
				}
			}
			// Blocks until the status line arrives, after any POST body has been written.
			int code = connection.getResponseCode();// 阻塞
			if (loadListenStream != null) {
				// Only 200 counts as success; a 201 or 204 takes the failure branch.
				if (code == HttpURLConnection.HTTP_OK) {
					// 将返回流交给监听
					InputStream is = connection.getInputStream();
					if (is != null) {
						loadListenStream.loaded_stream(is);
					} else {
						loadListenStream
								.loaded_stream(StreamManage.string2InputStream(
										"访问成功，服务器无返回值", null));
					}
				} else {
					// Error body text becomes the failure message when the server sends one;
					// otherwise the status code is reported.
					InputStream is = connection.getErrorStream();
					if (is != null) {
						loadListenStream.load_deafalt_stream(StreamManage
								.inputStream2String(is, null));

					} else {
						loadListenStream.load_deafalt_stream("访问失败，访问code="+code);
					}
				}
			}
			HttpManager.getHttpManager().next(this);
		} catch (Exception e) {
			e.printStackTrace();
			if (loadListenStream != null) {
				loadListenStream.load_deafalt_stream("加载失败，失败信息是"+(e==null?"":e.getMessage()));
			}
			// Releasing the slot here as well keeps queued tasks from waiting forever after a
			// failed request.
			HttpManager.getHttpManager().next(this);
		}
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public void setLoadListenStream(LoadListenStream loadListenStream) {
		this.loadListenStream = loadListenStream;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	/**
	 * HttpManager.submit stores the worker thread here so that next and shutdown can match this
	 * task.
	 */
	void setThread(Thread thread) {
		this.thread = thread;
	}

	public void setType(Type type) {
		this.type = type;
	}

}
