package com.tencent.ysdk.framework.request;

/**
 * Stand-in for the SDK's response callback (the SDK is not rebuilt).
 */
public interface e {
	void a(Object response);
}
