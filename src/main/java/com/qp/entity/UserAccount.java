/*
 * Serializable record of one game account: id, name, password, avatar URL, token and whether it is
 * the current session.
 */
package com.qp.entity;

import com.qp.util.Util;

import java.io.Serializable;

/**
 * 游戏账号实体类
 */
public class UserAccount implements Serializable{
	/**
	 * Fixed so that saved or transmitted instances stay readable while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1601507524717974087L;
	
	public final static String TAG = UserAccount.class.getName();
	/**
	 * The class name with "_DELETE" appended, giving a key distinct from TAG.
	 */
	public final static String DELETE =TAG + "_DELETE";
	
	private String id = "";//id
	
	private String name = "";//用户名
	
	private String pass = "******";//密码
	
	private String url = "";//头像地址
	
	private String token = "";//token
	
	private boolean is_login = false;//是否为当前会话

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPass() {
		// A password that Util.isEmpty reports as empty is returned as six asterisks, the same as
		// the field default.
		if(Util.isEmpty(pass)){
			return "******";
		}
		return pass;
	}

	public String getToken() {
		return token;
	}

	public String getUrl() {
		return url;
	}

	public boolean isIs_login() {
		return is_login;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_login(boolean is_login) {
		this.is_login = is_login;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
