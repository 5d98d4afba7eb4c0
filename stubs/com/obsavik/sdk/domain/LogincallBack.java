/* Stand-in for the maiyou channel SDK's sign-in result (outside code): see MaiySDKManager. */
package com.obsavik.sdk.domain;

public class LogincallBack {

	public final String username;
	public final long logintime;

	public LogincallBack(String username, long logintime) {
		this.username = username;
		this.logintime = logintime;
	}
}
