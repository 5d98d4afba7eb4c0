/*
 * Serializable holder for a logged-in user's id, token, names and time stamps, all kept as
 * strings.
 */
package com.mellerel.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息
 * 
 */
public class MellerelUser implements Serializable {

	/**
	 * A fixed serial version keeps previously serialized users readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -3475641431326498370L;
	private String user_id;
	private String token;
	private String user_name;
	private String user_nicename;
	private String active_time;
	private String register_time;

	/**
	 * Returns a new user with every field unset. The argument is only parsed as JSON, and a parse
	 * failure is printed rather than thrown.
	 */
	public static MellerelUser getMellerelUser(String token) {
		MellerelUser user = new MellerelUser();
		try {
			new JSONObject(token);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	public String getActive_time() {
		return active_time;
	}

	public String getRegister_time() {
		return register_time;
	}

	public String getToken() {
		return token;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_nicename() {
		return user_nicename;
	}

	public void setActive_time(String active_time) {
		this.active_time = active_time;
	}

	public void setRegister_time(String register_time) {
		this.register_time = register_time;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_nicename(String user_nicename) {
		this.user_nicename = user_nicename;
	}

}
