/*
 * Accepts extra data from the game, either as a free key and value pair or as the current role and
 * zone details.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

/**
 * 渠道扩展数据：角色信息等
 */
public interface IExtend {

	void setData(Context context, String key, Object value);

	void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName);
}
