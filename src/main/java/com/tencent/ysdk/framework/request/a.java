/*
 * Abstract base for YSDK HTTP requests: a subclass supplies the full URL through a() and receives
 * success or failure through the two abstract a(...) overloads, while the response handler passed
 * to the service is an instance of b created with this object. The public a(Context, service)
 * stamps the send time and passes the URL, a form-encoded Content-Type header and that handler to
 * the request service. Subclasses can build URLs from b(), which is domain plus path, and append
 * the signed query fragment from a(ePlatform, String).
 */
package com.tencent.ysdk.framework.request;

import android.content.Context;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.config.Config;
import com.tencent.ysdk.libware.util.k;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public abstract class a
{
	// request domain, read once from the config file
	protected static String a_4 = "";
	// request path appended to the domain
	protected String b_3 = "";
	// time the request was sent
	protected long c_3 = 0L;
	protected boolean d = false;
	protected boolean e = false;

	private com.tencent.ysdk.libware.net.f responseHandler = new b(this);

	protected abstract String a();

	protected abstract void a(int statusCode, Header[] headers, byte[] responseBody);

	protected abstract void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

	/**
	 * When k.a(path) holds, the path is logged and replaced by an empty string, so b() then yields
	 * the domain alone.
	 */
	protected a(String path)
	{
		if (k.a(path)) {
			com.tencent.ysdk.libware.log.b.d("YSDK_REQUEST", "path is null");
			this.b_3 = "";
		} 
		else this.b_3 = path;
	}

	

	/**
	 * Builds a query fragment that starts with '&', so it is meant to follow existing parameters.
	 * Only QQ and WX keep their own app id; any other platform, such as Guest, signs with QQ's app
	 * id while loginplatform still carries its own value. If signing throws, sig stays empty and
	 * the fragment is still returned.
	 */
	protected String a(ePlatform loginPlatform, String openId) {
		ePlatform platform;

		if ((ePlatform.QQ != loginPlatform) && (ePlatform.WX != loginPlatform))
			platform = ePlatform.QQ;
		else
			platform = loginPlatform;

		// One timestamp string feeds both the signature and the timestamp parameter, so the two
		// match.
		String timestamp = String.valueOf(System.currentTimeMillis());

		String sig = "";
		StringBuilder builder = new StringBuilder();
		builder.append("&timestamp=").append(timestamp);

		try {
			sig = com.tencent.ysdk.a.a.e(timestamp, appId(platform), openId, com.tencent.ysdk.framework.f.a().b());
		} catch (Exception e) {
			e.printStackTrace();
		}
		builder.append("&appid").append("=").append(appId(platform));
		builder.append("&").append("sig").append("=").append(sig);
		builder.append("&").append("version").append("=").append(k.b(com.tencent.ysdk.framework.f.a().b()));
		builder.append("&").append("openid").append("=").append(k.b(openId));
		builder.append("&").append("loginplatform").append("=").append(loginPlatform.val());
		builder.append("&").append("imei").append("=").append(k.b(com.tencent.ysdk.libware.util.c.a(com.tencent.ysdk.framework.f.a().e())));
		com.tencent.ysdk.libware.log.b.d("YSDK_DOCTOR", builder.toString());
		return builder.toString();
	}

	

	private String appId(ePlatform platform) {
		//如果平台是微信则返回微信信息，否则是qq or Guest
		return platform.val() == ePlatform.WX.val() ? com.tencent.ysdk.framework.f.a().l() : com.tencent.ysdk.framework.f.a().k();
	}

	

	/**
	 * While the shared static a_4 is empty, every call reads YSDK_URL from config again; once a
	 * non-empty value is found, all request instances reuse it.
	 */
	private String domain() {
		String returnDomain;
		if (k.a(a_4)) {
			a_4 = Config.readConfig("YSDK_URL", "");

			if (!k.a(a_4)) {
				returnDomain = a_4;
			} else {
				com.tencent.ysdk.libware.log.b.b("YSDK_REQUEST", "Domain is not found in config file");
				returnDomain = "";
			}
		} else {
			returnDomain = a_4;
		}

		return returnDomain;
	}
	
	/**
	 * Exceptions from building the URL or sending are printed and swallowed here, not routed to
	 * the abstract failure method.
	 */
	public final void a(Context context, com.tencent.ysdk.libware.net.a httpRequestService) {
		try {
			String url = a();
			//Header设置
			Header[] headers = { new BasicHeader("Content-Type", "application/x-www-form-urlencoded") };
			//记录当前请求时间
			c_3 = System.currentTimeMillis();
			//发送Http请求
			httpRequestService.a(context, url, headers, null, this.responseHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With domain D and path P the result is D followed by P; if no domain is configured the
	 * result is P alone.
	 */
	protected String b() {
		return domain() + this.b_3;
	}
}
