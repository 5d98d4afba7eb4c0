/*
 * Records the player's role for later payments and passes it to the channel SDK; setData ignores
 * its input.
 */
package com.belsanex.cn.ganga.maiyou.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public final class ExtendImpl implements IExtend {

	/**
	 * Static and overwritten by each setRoleData call; ChargerImpl reads both when opening
	 * payment, so they reflect the latest role.
	 */
	public static String  roleId;
	public static String  roleName;
	@Override
	public final void setData(Context context, String key, Object value) {

	}
	@Override
	public final void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName) {
		ExtendImpl.roleId = roleId;
		ExtendImpl.roleName = roleName;
		ActivityStubImpl.sdk.setRoleDate(context, roleId, roleName, roleLevel, zoneId, zoneName,null);
	}
	
}
