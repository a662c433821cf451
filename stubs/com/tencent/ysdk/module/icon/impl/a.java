package com.tencent.ysdk.module.icon.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.tmgp.txpvzwjbmidas.R;
import com.tencent.ysdk.module.icon.impl.floatingviews.y;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's floating views (the SDK is not rebuilt): the icon is a placeholder image
 * over the current activity, and each pop-up a dialog with its item's text. Called on the main
 * looper.
 */
public class a {
	private static final a instance = new a();
	private ImageView icon;
	private final List<AlertDialog> pops = new ArrayList<>();

	public static a a() {
		return instance;
	}

	public void c() {
		m();
		Activity activity = com.tencent.ysdk.framework.f.a().c();
		icon = new ImageView(activity);
		icon.setImageResource(R.drawable.ysdk_icon);
		activity.addContentView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
	}

	public void a(y item) {
		AlertDialog dialog = new AlertDialog.Builder(com.tencent.ysdk.framework.f.a().c()).setMessage(item.d()).create();
		dialog.show();
		pops.add(dialog);
	}

	// hides the icon without removing it
	public void l() {
		if (icon != null) icon.setVisibility(View.GONE);
	}

	public void m() {
		if (icon != null && icon.getParent() != null) ((ViewGroup) icon.getParent()).removeView(icon);
		icon = null;
	}

	public void n() {
		for (AlertDialog dialog : pops) dialog.dismiss();
		pops.clear();
	}
}
