package com.belsanex.cn.ganga.helper;

/**
 * 退出的回调
 */
public interface SFOnlineExitListener {

	/**
	 * 渠道的退出页面关闭
	 * 
	 * @param isUserExit
	 *            用户是否选择了退出
	 */
	void onSDKExit(boolean isUserExit);

	/**
	 * 渠道没有退出页面，由游戏自己提示
	 */
	void onNoExiterProvide();
}
