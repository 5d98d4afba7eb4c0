/*
 * Two payment entry points that take the same PayInfo: fixed-price pay and top-up charge.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

/**
 * 渠道支付
 */
public interface ICharger {

	void pay(Context context, PayInfo payInfo);

	void charge(Context context, PayInfo payInfo);
}
