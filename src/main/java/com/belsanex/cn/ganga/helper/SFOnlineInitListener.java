/*
 * Receives the init result as a tag and value pair of strings.
 */
package com.belsanex.cn.ganga.helper;

/**
 * 初始化结果的回调
 */
public interface SFOnlineInitListener {

	void onResponse(String tag, String value);
}
