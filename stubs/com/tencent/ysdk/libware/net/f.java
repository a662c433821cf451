package com.tencent.ysdk.libware.net;

import org.apache.http.Header;

/**
 * Stand-in for the SDK's HTTP callback (the SDK is not rebuilt).
 */
public interface f {
	void a(int statusCode, Header[] headers, byte[] responseBody);

	void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
