package com.tencent.ysdk.framework;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.ysdk.framework.config.Config;

/**
 * Stand-in for the SDK's framework (the SDK is not rebuilt): the app's Context and current
 * activity, the SDK's loopers, its version and the app ids from the config file.
 */
public class f {
	private static final f instance = new f();
	private Activity activity;
	private Context context;
	private HandlerThread worker;

	public static f a() {
		return instance;
	}

	public void a(Activity activity) {
		this.activity = activity;
		this.context = activity.getApplicationContext();
	}

	// 0: the main looper; 1: the SDK's worker thread.
	public synchronized Looper a(int which) {
		if (which == 0) return Looper.getMainLooper();
		if (worker == null || !worker.isAlive()) {
			worker = new HandlerThread("YSDK_WORKER");
			worker.start();
		}
		return worker.getLooper();
	}

	public String b() {
		return "1.0.0";
	}

	public Activity c() {
		return activity;
	}

	public Context e() {
		return context;
	}

	public String k() {
		return Config.readConfig("QQ_APP_ID", "");
	}

	public String l() {
		return Config.readConfig("WX_APP_ID", "");
	}
}
