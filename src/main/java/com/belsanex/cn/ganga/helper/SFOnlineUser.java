/*
 * Immutable value holding the channel id, the user id on that channel and the login token. The
 * fields are set once in the constructor and only read through getters.
 */
package com.belsanex.cn.ganga.helper;

/**
 * 渠道登录成功的用户
 */
public class SFOnlineUser {

	private final String channelId;
	private final String channelUserId;
	private final String token;

	public SFOnlineUser(String channelId, String channelUserId, String token) {
		this.channelId = channelId;
		this.channelUserId = channelUserId;
		this.token = token;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getToken() {
		return token;
	}
}
