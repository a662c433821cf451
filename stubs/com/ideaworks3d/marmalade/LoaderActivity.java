package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Marmalade engine's loader activity (the engine is not rebuilt): it shows one
 * plain placeholder view where the engine would draw.
 */
public class LoaderActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View placeholder = new View(this);
		placeholder.setBackgroundColor(Color.DKGRAY);
		setContentView(placeholder);
	}
}
