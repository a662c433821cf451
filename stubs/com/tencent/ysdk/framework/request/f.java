package com.tencent.ysdk.framework.request;

import android.os.Handler;

/**
 * Stand-in for the SDK's request queue (the SDK is not rebuilt): sends each request with the app's
 * Context through the HTTP service, on the SDK's worker thread.
 */
public class f {
	private static final f instance = new f();
	private final com.tencent.ysdk.libware.net.a service = new com.tencent.ysdk.libware.net.a();

	public static f a() {
		return instance;
	}

	public void a(final a request) {
		com.tencent.ysdk.framework.f framework = com.tencent.ysdk.framework.f.a();
		new Handler(framework.a(1)).post(() -> request.a(framework.e(), service));
	}
}
