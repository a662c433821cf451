package com.tencent.tmgp.txpvzwjbmidas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example, not part of the test run: plays the host's part only, launching Main and
 * taking it through its lifecycle, and prints the log that the activity and the SDK wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start().resume();
		// gives the icon data request a moment to come back
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		controller.newIntent(new Intent("com.tencent.tmgp.txpvzwjbmidas.AGAIN"));
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
