package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.f;
import com.tencent.ysdk.libware.log.b;
import com.tencent.ysdk.module.icon.impl.IconModule;
import com.tencent.ysdk.module.user.UserApi;

/**
 * Stand-in for the SDK's facade (the SDK is not rebuilt): each call logs what reached it under
 * the tag "YSDKApi". onCreate hands the activity to the framework and starts the icon module;
 * login and logout go through UserApi.
 */
public class YSDKApi {
	private static final String TAG = "YSDKApi";
	private static IconModule iconModule;

	public static void onCreate(Activity activity) {
		b.c(TAG, "onCreate");
		f.a().a(activity);
		iconModule = new IconModule();
		iconModule.a();
	}

	public static void login(ePlatform platform) {
		b.c(TAG, "login " + platform);
		UserApi.getInstance().login(platform);
	}

	public static void logout() {
		b.c(TAG, "logout");
		UserApi.getInstance().logout();
	}

	public static void handleIntent(Intent intent) {
		b.c(TAG, "handleIntent " + intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
		b.c(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onDestroy(Activity activity) {
		b.c(TAG, "onDestroy");
	}

	public static void onPause(Activity activity) {
		b.c(TAG, "onPause");
	}

	public static void onRestart(Activity activity) {
		b.c(TAG, "onRestart");
	}

	public static void onResume(Activity activity) {
		b.c(TAG, "onResume");
	}

	public static void onStop(Activity activity) {
		b.c(TAG, "onStop");
	}
}
