package com.tencent.ysdk.module;

/**
 * Stand-in for the SDK's module base (the SDK is not rebuilt): a module's name and its start.
 */
public abstract class a {
	protected String a_4 = "";

	public void a() {
		com.tencent.ysdk.libware.log.b.c("YSDK_MODULE", "init module " + a_4);
	}
}
