package com.tencent.ysdk.libware.util;

import java.net.URLEncoder;

/**
 * Stand-in for the SDK's string helpers (the SDK is not rebuilt).
 */
public class k {
	public static boolean a(String value) {
		return value == null || value.length() == 0;
	}

	// The value made safe for a query string; "" for null.
	public static String b(String value) {
		try {
			return a(value) ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
