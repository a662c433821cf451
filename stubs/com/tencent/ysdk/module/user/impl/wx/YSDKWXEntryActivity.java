package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.ysdk.api.YSDKApi;

/**
 * Stand-in for the SDK's WeChat callback activity (the SDK is not rebuilt): it hands the intent it
 * was started with to the SDK and finishes.
 */
public class YSDKWXEntryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		YSDKApi.handleIntent(getIntent());
		finish();
	}
}
