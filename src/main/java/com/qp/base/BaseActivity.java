/*
 * Template for SDK screens: onCreate loads the layout by name, binds annotated views, prepares
 * request tracking, and then hands over to set_context. Requests sent through submit are
 * remembered and shut down in onDestroy.
 */
package com.qp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qp.annotation.AnnotationPars;
import com.qp.http.Http;
import com.qp.http.HttpManager;
import com.qp.util.ResUtil;
import com.qp.util.Util;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity implements Base{

	protected ResUtil resUtil;
	/**
	 * 用于跟随activity杀死，让网络请求标记停止的
	 */
	private List<Http> https;
	/**
	 * 用于控制网络请求的类
	 */
	private HttpManager httpManager;
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resUtil = ResUtil.get_res_util();
		String layout = layout();
		if(Util.isEmpty(layout)){//判断layout是否为空
			throw new RuntimeException("布局不能为空");
		}
		setContentView(resUtil.layout(layout));
		// Binding comes after setContentView, since find_id searches the content view, and before
		// set_context, so subclasses can already use their fields there.
		AnnotationPars.pars(this);//初始化对象
		// The list exists before set_context, so requests submitted from it are tracked.
		this.https = new ArrayList<Http>();//加载的http对象
		this.httpManager = HttpManager.getHttpManager();
		set_context(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every request ever submitted is shut down, finished ones included, since nothing removes
		// entries from the list.
		for (Http http : https) {//停止所有的http请求
			this.httpManager.shutdownNow(http);
		}
	}
	
	@Override
	public final View find_id(String tag) {
		return findViewById(resUtil.id(tag));
	}

	public void submit(Http http){
		this.https.add(http);
		this.httpManager.submit(http);
	}

}
