/*
 * Account store on SharedPreferences, where each entry maps an account id to its JSON. select
 * scans every entry for the one marked as logged in, and delete_user removes an entry by id.
 */
package com.qp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.qp.QPSdkManager;
import com.qp.entity.UserAccount;

import org.json.JSONObject;

/**
 * 本机保存的游戏账号：SharedPreferences "qp_sdk_accounts"，键为账号id，值为账号的json
 * {"name","pass","token","url","is_login"}
 */
public class Save {

	private final SharedPreferences preferences;

	public Save(Context context) {
		preferences = context.getSharedPreferences("qp_sdk_accounts", Context.MODE_PRIVATE);
	}

	public static Save getSave() {
		return QPSdkManager.get_sdk_manager().getSave();
	}

	/**
	 * @return 当前会话的账号，没有时为空账号
	 */
	public UserAccount select() {
		UserAccount account = new UserAccount();
		// If several entries have is_login true, each overwrites the previous one, so the entry
		// visited last wins.
		for (String id : preferences.getAll().keySet()) {
			try {
				// A value that is not a string or not valid JSON throws, and the catch below skips
				// that entry instead of failing the scan.
				JSONObject jo = new JSONObject(preferences.getString(id, "{}"));
				if (jo.optBoolean("is_login")) {
					account.setId(id);
					account.setName(jo.optString("name"));
					account.setPass(jo.optString("pass"));
					account.setToken(jo.optString("token"));
					account.setUrl(jo.optString("url"));
					account.setIs_login(true);
				}
			} catch (Exception e) {
			}
		}
		// With no entry marked, this is a fresh UserAccount with nothing set.
		return account;
	}

	public void delete_user(String id) {
		// commit writes the removal before returning.
		preferences.edit().remove(id).commit();
	}
}
