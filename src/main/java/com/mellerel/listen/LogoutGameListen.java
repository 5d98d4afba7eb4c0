/*
 * Two callbacks for confirming or cancelling leaving the game.
 */
package com.mellerel.listen;

/**
 * 退出游戏监听
 * 
 */
public interface LogoutGameListen {

	public void confirm();

	public void cancel();

}
