/*
 * Supplies the five channel parts: payment, lifecycle hooks, exit, account and extra data.
 */
package com.belsanex.cn.ganga.base;

/**
 * 渠道适配器的入口，由框架按名字加载
 */
public interface IAdapterFactory {

	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
