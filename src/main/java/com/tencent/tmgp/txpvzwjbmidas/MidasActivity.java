/*
 * Hosts the game as a Marmalade loader activity and relays its lifecycle to YSDK: each overridden
 * callback runs the superclass version first, then the matching YSDKApi call. Creation initialises
 * YSDK, starts a guest login and hands the launch intent to YSDKApi.handleIntent, and later
 * intents arriving through onNewIntent go the same way.
 */
package com.tencent.tmgp.txpvzwjbmidas;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

public class MidasActivity extends LoaderActivity{
	public static final String LOG_TAG = "PVZ";
	private String LANG = "cpp";

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent intent){
			super.onActivityResult(requestCode,resultCode,intent);
			YSDKApi.onActivityResult(requestCode, resultCode, intent);
			Log.d(LOG_TAG, "onActivityResult");
		}

		@Override
		public void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			YSDKApi.onCreate(this);
			// Login is always requested as Guest; no other platform is chosen in this class.
			YSDKApi.login(ePlatform.Guest);
			Log.d(LOG_TAG, "LoginPlatform is not Hall");
			YSDKApi.handleIntent(getIntent());
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Logout runs before YSDKApi.onDestroy(this), so the session ends ahead of the SDK's
			// own teardown call.
			YSDKApi.logout();
			YSDKApi.onDestroy(this);
			Log.d(LOG_TAG, "onDestroy");
		}

		@Override
		public void onNewIntent(Intent intent) {
			Log.d(LOG_TAG, "onNewIntent");
			super.onNewIntent(intent);
			Log.d(LOG_TAG, "LoginPlatform is not Hall");
			YSDKApi.handleIntent(intent);
		}

		@Override
		public void onPause() {
			super.onPause();
			YSDKApi.onPause(this);
		}

		@Override
		public void onRestart() {
			super.onRestart();
			YSDKApi.onRestart(this);
		}

		@Override
		public void onResume() {
			super.onResume();
			YSDKApi.onResume(this);
		}

		@Override
		public void onStop() {
			super.onStop();
			YSDKApi.onStop(this);
		}
}
