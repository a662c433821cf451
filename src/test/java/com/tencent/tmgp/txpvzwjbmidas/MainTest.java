/*
 * Robolectric tests that run Main and WXEntryActivity through their lifecycle and check which SDK
 * calls they made, and in what order, from the messages logged under the "YSDKApi" tag. sdkCalls
 * gathers those messages in log order, and each test compares them with the expected sequence.
 */
package com.tencent.tmgp.txpvzwjbmidas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.tencent.tmgp.txpvzwjbmidas.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static List<String> sdkCalls() {
		List<String> calls = new ArrayList<>();
		// Each message is the text logged for one call, such as "onCreate" or "login Guest".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YSDKApi")) calls.add(item.msg);
		return calls;
	}

	@Test
	public void startShowsPlaceholderThenCreatesLogsInAndHandsIntent() {
		Main main = Robolectric.buildActivity(Main.class, new Intent("start")).create().get();
		ViewGroup content = main.findViewById(android.R.id.content);
		// The first content child has a ColorDrawable background, which shows the placeholder view
		// was set before anything else was added.
		assertTrue(content.getChildAt(0).getBackground() instanceof ColorDrawable);
		List<String> calls = sdkCalls();
		// On create there must be exactly three calls: onCreate, the guest login, then
		// handleIntent with the launch intent, whose string form contains "act=start".
		assertEquals(Arrays.asList("onCreate", "login Guest"), calls.subList(0, 2));
		assertTrue(calls.get(2).startsWith("handleIntent") && calls.get(2).contains("act=start"));
		assertEquals(3, calls.size());
	}

	@Test
	public void lifecycleReachesSdkAndLogoutPrecedesDestroy() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		// The logs from setup are cleared so that subList(0, 4) begins at the first pause.
		ShadowLog.clear();
		controller.pause().stop().restart().start().resume();
		controller.newIntent(new Intent("again"));
		controller.get().onActivityResult(5, 6, null);
		controller.pause().stop().destroy();
		List<String> calls = sdkCalls();
		assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onResume"), calls.subList(0, 4));
		assertTrue(calls.get(4).contains("act=again"));
		// Only the last five calls are pinned, so logout must come after onStop and before
		// onDestroy. Calls between the new intent and the result are not checked.
		assertEquals(Arrays.asList("onActivityResult 5 6", "onPause", "onStop", "logout", "onDestroy"),
				calls.subList(calls.size() - 5, calls.size()));
	}

	@Test
	public void wxEntryHandsItsIntentToSdkAndFinishes() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent("wx.resp")).create().get();
		// There must be exactly one call, handing over the entry's own intent, and the activity
		// must finish itself.
		assertEquals(1, sdkCalls().size());
		assertTrue(sdkCalls().get(0).contains("act=wx.resp"));
		assertTrue(entry.isFinishing());
	}
}
