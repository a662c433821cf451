package com.tencent.ysdk.libware.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the SDK's device info (the device is not rebuilt): Android's id for this install.
 */
public class c {
	public static String a(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
