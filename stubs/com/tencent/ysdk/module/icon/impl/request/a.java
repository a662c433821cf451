package com.tencent.ysdk.module.icon.impl.request;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.request.e;
import com.tencent.ysdk.libware.util.k;

import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's icon data request (the SDK is not rebuilt): the URL is the domain, the
 * path, the token, the data version and the signed parameters; the reply's JSON is parsed into a b
 * handed to the callback, and a failure hands over a b with code -1.
 */
public class a extends com.tencent.ysdk.framework.request.a {
	private final ePlatform platform;
	private final String openId;
	private final String token;
	private final int version;
	private final e callback;

	public a(ePlatform platform, String openId, String token, int version, e callback) {
		super("/icon/get");
		this.platform = platform;
		this.openId = openId;
		this.token = token;
		this.version = version;
		this.callback = callback;
	}

	@Override
	protected String a() {
		return b() + "?token=" + k.b(token) + "&dataversion=" + version + a(platform, openId);
	}

	@Override
	protected void a(int statusCode, Header[] headers, byte[] responseBody) {
		b response = new b();
		response.b_3 = statusCode;
		try {
			response.a(new JSONObject(new String(responseBody, StandardCharsets.UTF_8)));
		} catch (Exception ex) {
			response.a_4 = -1;
		}
		callback.a(response);
	}

	@Override
	protected void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		b response = new b();
		response.a_4 = -1;
		response.b_3 = statusCode;
		callback.a(response);
	}
}
