package com.tencent.ysdk.module.icon.impl.floatingviews;

import org.json.JSONObject;

/**
 * Stand-in for the SDK's pop-up item (the SDK is not rebuilt): b() its id, c() its position, d()
 * its text, e() its link.
 */
public class y {
	private final String id;
	private final int position;
	private final String text;
	private final String url;

	public y(JSONObject json) {
		id = json.optString("id");
		position = json.optInt("position");
		text = json.optString("text");
		url = json.optString("url");
	}

	public String b() {
		return id;
	}

	public int c() {
		return position;
	}

	public String d() {
		return text;
	}

	public String e() {
		return url;
	}
}
