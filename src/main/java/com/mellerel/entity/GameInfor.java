/*
 * Holds a game role's data as plain strings for reporting. YJDock.game_info reads the role name
 * and level from it but takes the area values from elsewhere.
 */
package com.mellerel.entity;

/**
 * 角色信息
 * 
 */
public class GameInfor {
	private String role_id;
	/**
	 * Kept as a string, but YJDock.game_info parses it with Integer.valueOf, so it has to be null
	 * or a whole number.
	 */
	private String role_level;
	private String role_name;
	private String money;
	private String experience;
	private String describe;
	private String area_id;
	private String area_name;
	private String rank;
	public String getArea_id() {
		return area_id;
	}
	public String getArea_name() {
		return area_name;
	}
	public String getDescribe() {
		return describe;
	}
	public String getExperience() {
		return experience;
	}
	public String getMoney() {
		return money;
	}
	public String getRank() {
		return rank;
	}
	public String getRole_id() {
		return role_id;
	}
	public String getRole_level() {
		return role_level;
	}
	public String getRole_name() {
		return role_name;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	/**
	 * This setter and the experience, money, level and name setters return this, so calls can be
	 * chained. The area, rank and role id setters return nothing.
	 */
	public GameInfor setDescribe(String describe) {
		this.describe = describe;
		return this;
	}
	public GameInfor setExperience(String experience) {
		this.experience = experience;
		return this;
	}
	public GameInfor setMoney(String money) {
		this.money = money;
		return this;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}
	public GameInfor setRole_level(String role_level) {
		this.role_level = role_level;
		return this;
	}
	public GameInfor setRole_name(String role_name) {
		this.role_name = role_name;
		return this;
	}
}
