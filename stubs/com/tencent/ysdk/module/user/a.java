package com.tencent.ysdk.module.user;

/**
 * Stand-in for the SDK's inner login listener (the SDK is not rebuilt).
 */
public interface a {
	void a(UserLoginRet ret);
}
