package com.tencent.ysdk.module.icon.impl.request;

import com.tencent.ysdk.module.icon.impl.floatingviews.y;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's icon data reply (the SDK is not rebuilt): a_4 the reply's code "ret",
 * b_3 the HTTP status, d the icon image URL, f the menu, g the pop-ups, h the home page, i the
 * data version.
 */
public class b {
	public int a_4 = 0;
	public int b_3 = 0;
	public String d = "";
	public JSONArray f = new JSONArray();
	public List<y> g = new ArrayList<>();
	public String h = "";
	public int i = 0;

	void a(JSONObject json) {
		a_4 = json.optInt("ret", -1);
		d = json.optString("icon");
		JSONArray menu = json.optJSONArray("menu");
		if (menu != null) f = menu;
		JSONArray pops = json.optJSONArray("pops");
		for (int n = 0; pops != null && n < pops.length(); n++) {
			JSONObject pop = pops.optJSONObject(n);
			if (pop != null) g.add(new y(pop));
		}
		h = json.optString("home");
		i = json.optInt("version");
	}

	@Override
	public String toString() {
		return "icon response ret=" + a_4 + " status=" + b_3 + " icon=" + d + " menu=" + f + " pops=" + g.size()
				+ " home=" + h + " version=" + i;
	}
}
