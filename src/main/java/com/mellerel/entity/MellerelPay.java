/*
 * Describes one purchase request. YJDock.child_pay passes its title, price and platform info to
 * the SDK payment call.
 */
package com.mellerel.entity;

/**
 * 支付信息
 * 
 */
public class MellerelPay {

	/**
	 * Most fields start with placeholder strings, so an unset value is never null. role_id,
	 * service_name and service_id start null instead.
	 */
	private String title = "title";//商品名字

	/**
	 * A float amount in yuan. The payment call multiplies it by 100 and truncates, so 12.5 is sent
	 * as 1250.
	 */
	private float price = 0;//商品价格 :元
	
	private String info = "info";//描述信息
	
	private String role_id;//角色id
	
	private String role_name = "role_name";//角色名字
	
	private String remark = "remark";//备注
	
	private String service_name;//服务名称
	
	private String service_id;//服务代号
	
	private String nums = "1";//购买数量
	
	private String platform_info = "platform_info";//平台其他信息
	
	public String getInfo() {
		return info;
	}

	public String getNums() {
		return nums;
	}

	public String getPlatform_info() {
		return platform_info;
	}

	public float getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public String getRole_id() {
		return role_id;
	}

	public String getRole_name() {
		return role_name;
	}

	public String getService_id() {
		return service_id;
	}

	public String getService_name() {
		return service_name;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Only the info, price, remark, role name and title setters return this for chaining.
	 */
	public MellerelPay setInfo(String info) {
		this.info = info;
		return this;
	}

	public void setNums(String nums) {
		this.nums = nums;
	}

	public void setPlatform_info(String platform_info) {
		this.platform_info = platform_info;
	}

	public MellerelPay setPrice(float price) {
		this.price = price;
		return this;
	}

	public MellerelPay setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public MellerelPay setRole_name(String role_name) {
		this.role_name = role_name;
		return this;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public MellerelPay setTitle(String title) {
		this.title = title;
		return this;
	}
	
	/**
	 * Returns Object's default class-and-hash text, not the field values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

}
