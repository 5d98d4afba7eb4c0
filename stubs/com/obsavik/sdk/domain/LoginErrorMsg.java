/* Stand-in for the maiyou channel SDK's sign-in error (outside code): see MaiySDKManager. */
package com.obsavik.sdk.domain;

public class LoginErrorMsg {

	public final int code;
	public final String msg;

	public LoginErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return code + " " + msg;
	}
}
