/* Stand-in for the maiyou channel SDK's callback (outside code): see MaiySDKManager. */
package com.obsavik.sdk.domain;

public interface OnLoginListener {

	void loginSuccess(LogincallBack logincallBack);

	void loginError(LoginErrorMsg errorMsg);
}
