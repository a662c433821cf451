package com.tencent.ysdk.libware.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Stand-in for the SDK's HTTP service (the SDK is not rebuilt): one blocking HttpURLConnection
 * request, GET when the body is null, else POST. A status of 400 or more, or an exception,
 * reaches the failure method.
 */
public class a {
	public void a(Context context, String url, Header[] headers, byte[] body, f callback) {
		int status = 0;
		Header[] responseHeaders = new Header[0];
		byte[] responseBody = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			for (Header header : headers) {
				connection.setRequestProperty(header.getName(), header.getValue());
			}
			if (body != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body);
				}
			}
			status = connection.getResponseCode();
			List<Header> list = new ArrayList<>();
			for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
				if (field.getKey() == null) continue;
				for (String value : field.getValue()) list.add(new BasicHeader(field.getKey(), value));
			}
			responseHeaders = list.toArray(responseHeaders);
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream read = new ByteArrayOutputStream();
			if (in != null) {
				try (InputStream stream = in) {
					byte[] buffer = new byte[4096];
					for (int n; (n = stream.read(buffer)) > 0; ) read.write(buffer, 0, n);
				}
			}
			responseBody = read.toByteArray();
		} catch (Exception ex) {
			callback.a(status, responseHeaders, responseBody, ex);
			return;
		}
		if (status < 400) callback.a(status, responseHeaders, responseBody);
		else callback.a(status, responseHeaders, responseBody, new Exception("HTTP " + status));
	}
}
