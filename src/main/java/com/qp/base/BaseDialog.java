/*
 * Base for SDK dialogs: it loads a layout by name and binds annotated views as BaseActivity does,
 * and can float above other apps as a system alert window. The constructor records the display
 * size and its halves, prepares request tracking, and makes the dialog non-cancelable. show and
 * dismiss run the subclass animations and skip repeated calls, and dismiss also stops every
 * request sent through submit. startActivity calls go through the SDK manager's current activity.
 */
package com.qp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.qp.QPSdkManager;
import com.qp.annotation.AnnotationPars;
import com.qp.http.Http;
import com.qp.http.HttpManager;
import com.qp.util.ResUtil;
import com.qp.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 继承dialog的父类
 */
public abstract class BaseDialog extends Dialog implements Base {
	
	/**
	 * 标记名
	 */
	private static final String TAG = BaseDialog.class.getName();
	
	protected ResUtil resUtil;
	
    protected Context context;
    
    protected int window_heigth;//窗体的像素尺寸
    protected int window_width;

    protected int window_heigth2;//窗体的一半尺寸
    protected int window_width2;

    protected Window window;
    
    protected View view;

	/**
	 * 用于控制网络请求的类
	 */
	private HttpManager httpManager;/**
	 * 用于随对话框关闭，让网络请求标记停止的
	 */
	private List<Http> https;

    


	public BaseDialog(Context _context, boolean isFloat) {
		// A floating dialog uses the application context because it is not tied to one activity;
		// the theme is looked up by name.
		super(isFloat?_context.getApplicationContext(): _context, ResUtil.get_res_util()
				.style("qp_sdk_dialog"));
		context = isFloat?_context.getApplicationContext(): _context;
        init(isFloat);
	}
	
	private void init(boolean isfloat){
        window = getWindow();
        if (isfloat) {
        	// TYPE_SYSTEM_ALERT draws over other apps, which requires the platform's overlay
        	// permission.
        	window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
        WindowManager wm = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);
        // Display size in pixels: e.g. 1920 by 1080 gives halves of 960 and 540 through the shift
        // by one.
        this.window_heigth =wm.getDefaultDisplay().getHeight();
        this.window_width = wm.getDefaultDisplay().getWidth();
        this.window_width2 = window_width >>1;
    	this.window_heigth2 = window_heigth >> 1;
        resUtil = ResUtil.get_res_util();
        this.https = new ArrayList<Http>();//加载的http对象
        this.httpManager = HttpManager.getHttpManager();
        // Neither back nor an outside tap closes the dialog; only dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
	}

    // 开始的动画
    protected abstract void start_animation();

    // 结束动画
    protected abstract void stop_animation();

	@Override
	public void dismiss() {
		// Locking and checking isShowing make the cleanup run once: a second call finds the dialog
		// hidden, so requests and stop_animation are not repeated.
		synchronized (this) {
			if (this.isShowing()) {
				super.dismiss();
				for (Http http : https) {//停止所有的http请求
					this.httpManager.shutdownNow(http);
				}
				stop_animation();
			}
		}
	}
	
	@Override
	public void show() {
		synchronized (this) {
			// Same guard as dismiss, so start_animation runs only when the dialog actually becomes
			// visible.
			if (!this.isShowing()) {
				super.show();
				start_animation();
			}
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String layout = layout();
		if(Util.isEmpty(layout)){//判断layout是否为空
			throw new RuntimeException("布局不能为空");
		}
		// Inflated with the stored context, which is the application context when floating.
		view = View.inflate(context, resUtil.layout(layout), null);
		setContentView(view);
		// Bound after setContentView and before set_context, in the same order as BaseActivity.
		AnnotationPars.pars(this);
		set_context(savedInstanceState);
	}
	
	/**
	 * 打开新的activity，统一的方法，方便建立其它方法
	 * @param intent
	 */
	public void startActivity(Intent intent){
		if(null!=intent){
			// Started from the SDK's current activity rather than this dialog's context, which may
			// be the application context.
			QPSdkManager.get_sdk_manager().getActivity().startActivity(intent); //直接用activity打开，不使用finish方法
		}
	}
	/**
	 * 打开新的activity，统一的方法，方便建立其它方法
	 * @param cls
	 */
	public void startActivity(Class<? extends Activity> cls){
		if(null!=cls){
			startActivity(new Intent(context, cls));
		}
	}
	
	/**
	 * 打开新的activity，统一的方法，方便建立其它方法
	 * @param cls_name
	 */
	public void startActivity(String cls_name){
		if(null!=cls_name){
			// Builds an explicit component in this app's own package from the given class name.
			ComponentName componetName =new ComponentName(context.getPackageName(),
					cls_name);
			Intent intent = new Intent();
			intent.setComponent(componetName);
			this.startActivity(intent);
		}
	}
	
	/**
	 * 释放浮对象打开的资源
	 */
	public void destoryFloat(){
		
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
