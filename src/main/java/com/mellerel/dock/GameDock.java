/*
 * Contract each channel adapter meets for SdkManager. It covers account actions, role info,
 * payment, leaving the game, and setting the game id and package name, plus the activity callbacks
 * inherited from ActivityManage.
 */
package com.mellerel.dock;

import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.LogoutGameListen;
import com.mellerel.sdk.ActivityManage;

/**
 * 各渠道对接 SdkManager 的接口
 */
public interface GameDock extends ActivityManage {

	void login();

	void logout();

	void register();

	void cancellation();

	void game_info(GameInfor infor);

	void pay(MellerelPay info);

	void logout_game(LogoutGameListen listen);

	void set_game_id(String str);

	void set_package_name(String str);
}
