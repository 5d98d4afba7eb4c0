package com.qp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 本地资源获得接口
 */
public interface Base extends View.OnClickListener ,AdapterView.OnItemClickListener{

	/**
	 * 传入当前要加载的布局，不需要.xml
	 */
	public String layout();
	/**
	 * 类似于onCreate的方法
	 * @param savedInstanceState
	 */
	public void set_context(Bundle savedInstanceState);
	
	/**
	 * 传入当前的加载的view所需要的子view的资源id。不需要R.id...的前缀
	 * <p>
	 * tag:resUtil.id("string") 
	 * otherwise: resUtil.layout/style/...
	 * @param tag
	 */
	public View find_id(String tag);
	
}
