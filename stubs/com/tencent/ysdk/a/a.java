package com.tencent.ysdk.a;

/**
 * Stand-in for the SDK's request signer (the SDK is not rebuilt): a hash of all its inputs.
 */
public class a {
	public static String e(String timestamp, String appId, String openId, String version) {
		return com.tencent.ysdk.libware.util.e.b(timestamp + appId + openId + version);
	}
}
