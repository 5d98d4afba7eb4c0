package com.mellerel.dock;

/**
 * 登录信息交给 SDK 之后的回调
 */
public interface LoginSuccess {

	void success();
}
