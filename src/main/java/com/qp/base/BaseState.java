/*
 * Holds three login flags (logged in, logged out, and entered the game with a role). All start
 * false, have plain getters and setters, and no code links them.
 */
package com.qp.base;

public class BaseState {

	private boolean isLogin;//是否已经登陆。
	private boolean isLogout;
	private boolean isLoginGame;//的创建了角色并且已经登陆了。

	public BaseState(){
		this.isLogin = false;
		this.isLoginGame = false;
		this.isLogout = false;
	}
	
	public boolean isLogin() {
		return isLogin;
	}
	
	public boolean isLoginGame() {
		return isLoginGame;
	}
	public boolean isLogout() {
		return isLogout;
	}
	
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	
	public void setLoginGame(boolean isLoginGame) {
		this.isLoginGame = isLoginGame;
	}

	public void setLogout(boolean isLogout) {
		this.isLogout = isLogout;
	}
	
}
