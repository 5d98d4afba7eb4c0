package com.belsanex.cn.ganga.helper;

import android.app.Application;

/**
 * 接入框架的游戏的 Application 基类
 */
public class SFOnlineApplication extends Application {
}
