/*
 * Holds a user's phone-number string; ismobile is true when Util.isEmpty says that string is not
 * empty.
 */
package com.qp.entity;

import com.qp.util.Util;

/**
 * 平台用户
 */
public class PlatfromUser {

	private String mobiles;

	/**
	 * @return 是否绑定了手机号
	 */
	public boolean ismobile() {
		return !Util.isEmpty(mobiles);
	}

	public String getMobiles() {
		return mobiles;
	}

	public void setMobiles(String mobiles) {
		this.mobiles = mobiles;
	}
}
