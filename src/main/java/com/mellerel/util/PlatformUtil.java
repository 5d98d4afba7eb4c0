/*
 * Reads the QP_PLATFORM meta-data on each call and wraps it in a Platform value.
 */
package com.mellerel.util;

import android.app.Activity;

/**
 * 当前包接入的平台，写在 manifest 的 meta-data QP_PLATFORM 中
 */
public class PlatformUtil {

	public static Platform get_platform(Activity activity) {
		// A new ManifestManage is built on every call, and plat_form is null when the entry is
		// absent.
		return new Platform(ManifestManage.init(activity.getApplication()).meta_data("QP_PLATFORM"));
	}

	public static class Platform {
		private final String plat_form;

		Platform(String plat_form) {
			this.plat_form = plat_form;
		}

		public String getPlat_form() {
			return plat_form;
		}
	}
}
