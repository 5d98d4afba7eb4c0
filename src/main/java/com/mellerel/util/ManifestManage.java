/*
 * Reads the application's meta-data bundle once at init and answers later lookups from it as
 * strings.
 */
package com.mellerel.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 manifest 中 application 的 meta-data
 */
public class ManifestManage {

	/**
	 * Null when the package lookup fails or the application declares no meta-data; every lookup
	 * then returns null.
	 */
	private final Bundle meta_data;

	private ManifestManage(Bundle meta_data) {
		this.meta_data = meta_data;
	}

	public static ManifestManage init(Application application) {
		Bundle meta_data = null;
		try {
			meta_data = application.getPackageManager().getApplicationInfo(application.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return new ManifestManage(meta_data);
	}

	/**
	 * @return meta-data 的值，没有时为null
	 */
	public String meta_data(String name) {
		if (meta_data == null || meta_data.get(name) == null) {
			return null;
		}
		// String.valueOf turns non-string values into text; for example, an integer entry 5 comes
		// back as "5".
		return String.valueOf(meta_data.get(name));
	}
}
