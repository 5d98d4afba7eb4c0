/*
 * Thin wrappers over android.util.Log, one per level, with and without a Throwable, each
 * forwarding its arguments unchanged. Every method checks the shared is_debug flag first, so the
 * whole class stays silent unless that flag is switched on.
 */
package com.qp.util;

import android.util.Log;

public class XHLog {

	/**
	 * Starts false, so no message reaches the log until a caller sets it to true; the flag is
	 * global to every tag.
	 */
	public static boolean is_debug = false;


	public static void v(String TAG, String msg) {
		if (is_debug) {
			Log.v(TAG, msg);
		}
	}


	public static void d(String TAG, String msg) {
		if (is_debug) {
			Log.d(TAG, msg);
		}
	}


	public static void i(String TAG, String msg) {
		if (is_debug) {
			Log.i(TAG, msg);
		}
	}


	public static void w(String TAG, String msg) {
		if (is_debug) {
			Log.w(TAG, msg);
		}
	}


	public static void e(String TAG, String msg) {
		if (is_debug) {
			Log.e(TAG, msg);
		}
	}


	public static void wtf(String TAG, String msg) {
		if (is_debug) {
			Log.wtf(TAG, msg);
		}
	}


	public static void v(String TAG, String msg, Throwable tr) {
		if (is_debug) {
			Log.v(TAG, msg, tr);
		}
	}


	public static void d(String TAG, String msg, Throwable tr) {
		if (is_debug) {
			Log.d(TAG, msg, tr);
		}
	}


	public static void i(String TAG, String msg, Throwable tr) {
		if (is_debug) {
			Log.i(TAG, msg, tr);
		}
	}


	public static void w(String TAG, String msg, Throwable tr) {
		if (is_debug) {
			Log.w(TAG, msg, tr);
		}
	}


	public static void e(String TAG, String msg, Throwable tr) {
		if (is_debug) {
			Log.e(TAG, msg, tr);
		}
	}


	public static void wtf(String TAG, String msg, Throwable tr) {
		if (is_debug) {
			Log.wtf(TAG, msg, tr);
		}
	}


	public static void wtf(String TAG, Throwable tr) {
		if (is_debug) {
			Log.wtf(TAG, tr);
		}
	}
}
