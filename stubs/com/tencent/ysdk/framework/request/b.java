package com.tencent.ysdk.framework.request;

import org.apache.http.Header;

/**
 * Stand-in for the SDK's request callback (the SDK is not rebuilt): hands each HTTP result to the
 * request's own success and failure methods.
 */
class b implements com.tencent.ysdk.libware.net.f {
	private final a request;

	b(a request) {
		this.request = request;
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody) {
		request.a(statusCode, headers, responseBody);
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		request.a(statusCode, headers, responseBody, error);
	}
}
