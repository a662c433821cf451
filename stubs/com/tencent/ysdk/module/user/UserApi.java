package com.tencent.ysdk.module.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.libware.util.e;

/**
 * Stand-in for the SDK's user module (sign-in is not rebuilt). A guest login succeeds with an open
 * id made on this device and kept; QQ and WeChat logins fail, as neither app is on this device;
 * logout clears the login record. Each result goes to the inner login listener.
 */
public class UserApi {
	private static final UserApi instance = new UserApi();
	private static a innerLoginListener;
	private UserLoginRet loginRecord = new UserLoginRet();

	public static UserApi getInstance() {
		return instance;
	}

	public static void setUserInnerLoginListener(a listener) {
		innerLoginListener = listener;
	}

	public UserLoginRet getLoginRecord() {
		return loginRecord;
	}

	public void login(ePlatform platform) {
		UserLoginRet ret = new UserLoginRet();
		ret.platform = platform.val();
		if (platform == ePlatform.Guest) {
			Context context = com.tencent.ysdk.framework.f.a().e();
			SharedPreferences sp = context.getSharedPreferences("YSDK_USER_SP", 0);
			String openId = sp.getString("guest_open_id", null);
			if (openId == null) {
				openId = e.b(com.tencent.ysdk.libware.util.c.a(context) + System.nanoTime());
				sp.edit().putString("guest_open_id", openId).commit();
			}
			ret.open_id = openId;
			ret.ret = 0;
			ret.flag = 0;
			ret.loginType = 0;
			ret.accessToken = e.b(openId + System.currentTimeMillis());
			ret.payToken = e.b("pay" + ret.accessToken);
			loginRecord = ret;
		}
		answer(ret);
	}

	public void logout() {
		loginRecord = new UserLoginRet();
		answer(new UserLoginRet());
	}

	private void answer(UserLoginRet ret) {
		if (innerLoginListener != null) innerLoginListener.a(ret);
	}
}
