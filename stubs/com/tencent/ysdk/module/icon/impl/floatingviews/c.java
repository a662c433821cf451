package com.tencent.ysdk.module.icon.impl.floatingviews;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Stand-in for the SDK's floating-view data (the SDK is not rebuilt): what the last good icon
 * reply gave.
 */
public class c {
	private static final c instance = new c();
	private int version = 0;
	private List<y> pops = new ArrayList<>();
	private String icon = "";
	private JSONArray menu = new JSONArray();
	private String home = "";

	public static c a() {
		return instance;
	}

	public void a(int version) {
		this.version = version;
	}

	public void a(List<y> pops) {
		this.pops = pops;
	}

	public void a(String icon) {
		this.icon = icon;
	}

	public void a(JSONArray menu) {
		this.menu = menu;
	}

	public void b(String home) {
		this.home = home;
	}

	public int d() {
		return version;
	}

	public List<y> g() {
		return pops;
	}
}
