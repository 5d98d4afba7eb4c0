/*
 * Receives SDK result broadcasts and passes each one to whichever callback the host code has
 * registered for that result. The host registers callbacks through the setters, and onReceive
 * matches the intent action against action constants declared on the six listener types. Each
 * result family has success, failure and no-network actions. The "json" string extra is passed
 * through unchanged, and the receiver does not parse it.
 */
package com.mellerel.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellerel.listen.CancellationListen;
import com.mellerel.listen.GameInforListen;
import com.mellerel.listen.LoginListen;
import com.mellerel.listen.LogoutListen;
import com.mellerel.listen.PayListen;
import com.mellerel.listen.RegisterListen;

public class SDKBroadcast extends BroadcastReceiver {
	// 声明监听
	CancellationListen cancellationListen;
	/**
	 * All six listener fields start null, and a broadcast whose listener is unset is dropped
	 * without error.
	 */
	GameInforListen gameInforListen;
	LoginListen loginListen;
	LogoutListen logoutListen;
	PayListen payListen;
	RegisterListen registerListen;

	public CancellationListen getCancellationListen() {
		return cancellationListen;
	}

	public GameInforListen getGameInforListen() {
		return gameInforListen;
	}

	public LoginListen getLoginListen() {
		return loginListen;
	}

	public LogoutListen getLogoutListen() {
		return logoutListen;
	}

	public PayListen getPayListen() {
		return payListen;
	}

	public RegisterListen getRegisterListen() {
		return registerListen;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is compared by calling equals on the constants, so a null action matches no
		// branch and is ignored.
		String action = intent.getAction();
		// getStringExtra returns null when the extra is absent, and that null is what the callback
		// receives.
		String json = intent.getStringExtra("json");
		// Only the first matching branch runs, so if two constants held the same string the later
		// one would never be reached.
		if (CancellationListen.ACTION_DEFEAT.equals(action)) {
			if (cancellationListen != null) {
				cancellationListen.cancellation_defeat(json);
			}
		} else if (CancellationListen.ACTION_SUCCESS.equals(action)) {
			if (cancellationListen != null) {
				cancellationListen.cancellation_success(json);
			}
		} else if (CancellationListen.ACTION_NOT_NETWORK.equals(action)) {
			// Every no-network action goes to the listener's shared defeat(json) method, not to
			// its family-specific failure method.
			if (cancellationListen != null) {
				cancellationListen.defeat(json);
			}
		} else if (GameInforListen.ACTION_SUCCESS.equals(action)) {
			if (gameInforListen != null) {
				gameInforListen.game_info_success(json);
			}
		} else if (GameInforListen.ACTION_DEFEAT.equals(action)) {
			if (gameInforListen != null) {
				gameInforListen.game_info_defeat(json);
			}
		} else if (GameInforListen.ACTION_NOT_NETWORK.equals(action)) {
			if (gameInforListen != null) {
				gameInforListen.defeat(json);
			}
		} else if (LoginListen.ACTION_SUCCESS.equals(action)) {
			if (loginListen != null) {
				loginListen.login_success(json);
			}
		} else if (LoginListen.ACTION_DEFEAT.equals(action)) {
			if (loginListen != null) {
				loginListen.login_defeat(json);
			}
		} else if (LoginListen.ACTION_NOT_NETWORK.equals(action)) {
			if (loginListen != null) {
				// A login no-network result therefore reaches defeat(json) here, not login_defeat.
				loginListen.defeat(json);
			}
		} else if (LogoutListen.ACTION_SUCCESS.equals(action)) {
			if (logoutListen != null) {
				logoutListen.logout_success(json);
			}
		} else if (LogoutListen.ACTION_DEFEAT.equals(action)) {
			if (logoutListen != null) {
				logoutListen.logout_defeat(json);
			}
		} else if (LogoutListen.ACTION_NOT_NETWORK.equals(action)) {
			if (logoutListen != null) {
				logoutListen.defeat(json);
			}
		} else if (PayListen.ACTION_SUCCESS.equals(action)) {
			if (payListen != null) {
				payListen.pay_success(json);
			}
		} else if (PayListen.ACTION_DEFEAT.equals(action)) {
			if (payListen != null) {
				payListen.pay_defeat(json);
			}
		} else if (PayListen.ACTION_NOT_NETWORK.equals(action)) {
			if (payListen != null) {
				// A pay result with no network is reported through defeat(json), the same route as
				// the other families.
				payListen.defeat(json);
			}
		} else if (RegisterListen.ACTION_SUCCESS.equals(action)) {
			if (registerListen != null) {
				registerListen.register_success(json);
			}
		} else if (RegisterListen.ACTION_DEFEAT.equals(action)) {
			if (registerListen != null) {
				registerListen.register_defeat(json);
			}
		} else if (RegisterListen.ACTION_NOT_NETWORK.equals(action)) {
			if (registerListen != null) {
				registerListen.defeat(json);
			}
		}
	}

	// 设置监听
	public void setCancellationListen(CancellationListen cancellationListen) {
		this.cancellationListen = cancellationListen;
	}

	public void setGameInforListen(GameInforListen gameInforListen) {
		this.gameInforListen = gameInforListen;
	}

	public void setLoginListen(LoginListen loginListen) {
		this.loginListen = loginListen;
	}

	public void setLogoutListen(LogoutListen logoutListen) {
		this.logoutListen = logoutListen;
	}

	public void setPayListen(PayListen payListen) {
		this.payListen = payListen;
	}

	public void setRegisterListen(RegisterListen registerListen) {
		this.registerListen = registerListen;
	}
}
