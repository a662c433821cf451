/*
 * Robolectric tests of the icon flow: a guest login started from Main fetches icon data from a
 * local server at /icon/get, after which an icon view and the position-1 pop dialog appear. The
 * server records each raw query and answers with the reply field, which a test can change before
 * it launches Main. await drains the main looper while polling. Results are read from content
 * views, shown dialogs, shared preferences and "YSDK_STAT" log lines. Each test starts and stops
 * its own server.
 */
package com.tencent.ysdk.module.icon.impl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.tmgp.txpvzwjbmidas.Main;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The icon server is played by a local HttpServer at the config file's YSDK_URL.
@RunWith(RobolectricTestRunner.class)
public class IconModuleTest {
	/**
	 * ret 0 with version 5 and two pops at positions 1 and 2; only the position-1 text "Hello" is
	 * expected on screen.
	 */
	private static final String GOOD = "{\"ret\":0,\"version\":5,\"icon\":\"i.png\",\"pops\":["
			+ "{\"id\":\"p1\",\"position\":1,\"text\":\"Hello\"},{\"id\":\"p2\",\"position\":2,\"text\":\"Later\"}]}";
	private HttpServer server;
	/**
	 * The handler runs on the server's own thread while tests write reply and read queries, hence
	 * the volatile field and the CopyOnWriteArrayList.
	 */
	private volatile String reply = GOOD;
	private final List<String> queries = new CopyOnWriteArrayList<>();

	@Before
	public void startServer() throws Exception {
		Properties config = new Properties();
		config.load(RuntimeEnvironment.getApplication().getAssets().open("ysdkconf.ini"));
		// The port comes from YSDK_URL in the app's ysdkconf.ini asset, so the module's requests
		// reach this server with the config unchanged.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(config.getProperty("YSDK_URL")).getPort()), 0);
		server.createContext("/icon/get", exchange -> {
			queries.add(exchange.getRequestURI().getRawQuery());
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Polls up to 500 times at 10 ms, about 5 seconds, and drains the main looper on each turn so
	 * that posted callbacks run. If the condition is still false at the end, the final assert
	 * fails.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private static int events(String name) {
		int count = 0;
		// A prefix match, so a name can also pin the start of the logged detail.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YSDK_STAT")) if (item.msg.startsWith(name)) count++;
		return count;
	}

	// The load callback reports its HTTP status, 200 here.
	private static int loads() {
		// Including "code=200" in the prefix keeps the code=0 removals that follow login failure
		// or logout out of this count.
		return events("YSDK_Icon_REMOVE_ICON code=200");
	}

	private static boolean iconShown(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Only direct children of the content view are scanned for an ImageView.
		for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i) instanceof ImageView) return true;
		return false;
	}

	@Test
	public void guestLoginLoadsDataThenShowsIconAndPositionOnePopOnce() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Waits for the icon and exactly one dialog, so the position-2 pop must not be shown.
		await(() -> iconShown(main) && ShadowDialog.getShownDialogs().size() == 1);
		UserLoginRet record = UserApi.getInstance().getLoginRecord();
		// The first query must carry the login record's access token and open id, each followed by
		// "&".
		assertTrue(queries.get(0).contains("token=" + record.getAccessToken() + "&"));
		assertTrue(queries.get(0).contains("&openid=" + record.open_id + "&"));
		assertEquals(5, com.tencent.ysdk.module.icon.impl.floatingviews.c.a().d());
		assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Exactly one entry in YSDK_ICON_POP_SP after a single pop has been shown.
		assertEquals(1, main.getSharedPreferences("YSDK_ICON_POP_SP", 0).getAll().size());
		assertEquals(1, events("YSDK_Icon_SHOW_ICON"));
	}

	@Test
	public void nonZeroCodeShowsNothing() throws Exception {
		// With a non-zero ret, the test waits for the load to be reported, then idles once more so
		// that any follow-up posts run before it checks that no icon and no dialog appeared.
		reply = "{\"ret\":3}";
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		await(() -> loads() == 1);
		shadowOf(getMainLooper()).idle();
		assertTrue(!iconShown(main));
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void failedLoginOrLogoutRemovesIconAndLaterSuccessShowsItWithoutRepeatingPop() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		await(() -> iconShown(main));
		// After this QQ login and a looper drain, the icon must be gone and the earlier dialog no
		// longer showing.
		YSDKApi.login(ePlatform.QQ);
		shadowOf(getMainLooper()).idle();
		assertTrue(!iconShown(main));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());

		YSDKApi.login(ePlatform.Guest);
		// The second guest login shows the icon again, making two SHOW_ICON events, yet shown
		// dialogs stay at 1 because the pop already stored in preferences is not repeated.
		await(() -> iconShown(main) && events("YSDK_Icon_SHOW_ICON") == 2);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// Logout must remove the icon and clear the open id to "". Together with the earlier QQ
		// removal, that gives two REMOVE_ICON events with code 0.
		YSDKApi.logout();
		shadowOf(getMainLooper()).idle();
		assertTrue(!iconShown(main));
		assertEquals("", UserApi.getInstance().getLoginRecord().open_id);
		assertEquals(2, events("YSDK_Icon_REMOVE_ICON code=0"));
	}

	@Test
	public void platformSevenSendsPayToken() throws Exception {
		Robolectric.buildActivity(Main.class).setup();
		await(() -> loads() == 1);
		UserLoginRet record = UserApi.getInstance().getLoginRecord();
		// The platform is changed to 7 after the first load. After a() and b() on a new module, a
		// second request must go out whose query starts with the pay token rather than the access
		// token.
		record.platform = 7;
		IconModule module = new IconModule();
		module.a();
		module.b();
		await(() -> loads() == 2);
		assertTrue(queries.get(1).startsWith("token=" + record.getPayToken() + "&"));
	}

	@Test
	public void reportIconEventAddsIconVersionToTheGivenMap() {
		Map<String, String> params = new HashMap<>();
		// The icon_version entry must be put into the caller's own map, and exactly one log line
		// must join the name, code, detail, platform, openid and params in this format.
		IconModule.reportIconEvent("E", 4, "detail", 3, "open", params);
		assertEquals("YSDK_1", params.get("icon_version"));
		assertEquals(1, events("E code=4 detail=detail platform=3 openid=open params={icon_version=YSDK_1}"));
	}
}
