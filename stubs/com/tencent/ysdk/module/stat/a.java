package com.tencent.ysdk.module.stat;

import java.util.Map;

/**
 * Stand-in for the SDK's statistics reporter (the statistics server is not rebuilt): it logs each
 * event with its fields and params under the tag "YSDK_STAT".
 */
public class a {
	public static void a(String eventName, int code, String detail, int platform, String openId, Map params,
			long time, boolean realTime, int priority) {
		com.tencent.ysdk.libware.log.b.c("YSDK_STAT", eventName + " code=" + code + " detail=" + detail
				+ " platform=" + platform + " openid=" + openId + " params=" + params + " time=" + time);
	}
}
