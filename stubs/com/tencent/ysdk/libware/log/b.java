package com.tencent.ysdk.libware.log;

import android.util.Log;

/**
 * Stand-in for the SDK's logger (the SDK is not rebuilt): a error, b warning, c info, d debug.
 */
public class b {
	private static final String TAG = "YSDK";

	public static void a(String message) {
		a(TAG, message);
	}

	public static void a(String tag, String message) {
		Log.e(tag, message);
	}

	public static void b(String message) {
		b(TAG, message);
	}

	public static void b(String tag, String message) {
		Log.w(tag, message);
	}

	public static void c(String message) {
		c(TAG, message);
	}

	public static void c(String tag, String message) {
		Log.i(tag, message);
	}

	public static void d(String message) {
		d(TAG, message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
