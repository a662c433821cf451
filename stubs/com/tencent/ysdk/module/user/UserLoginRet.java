package com.tencent.ysdk.module.user;

/**
 * Stand-in for the SDK's login result (the SDK is not rebuilt). A new one is a failed result with
 * no platform and no user.
 */
public class UserLoginRet {
	public int platform = 0;
	public String open_id = "";
	public int ret = 1;
	public int flag = -1;
	int loginType = -1;
	String accessToken = "";
	String payToken = "";

	public int getLoginType() {
		return loginType;
	}

	public String getPayToken() {
		return payToken;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
