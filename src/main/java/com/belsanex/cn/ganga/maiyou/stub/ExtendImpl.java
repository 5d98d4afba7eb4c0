package com.belsanex.cn.ganga.maiyou.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public final class ExtendImpl implements IExtend {

	public static String  roleId;
	public static String  roleName;
	@Override
	public final void setData(Context context, String key, Object value) {

	}
	@Override
	public final void setRoleData(Context context, String gender, String grade,
			String rolename, String roleId, String zoneName) {
		ExtendImpl.roleId = gender;
		ExtendImpl.roleName = grade;
		ActivityStubImpl.sdk.setRoleDate(context, gender, grade, rolename, roleId, zoneName,null);
	}
	
}
