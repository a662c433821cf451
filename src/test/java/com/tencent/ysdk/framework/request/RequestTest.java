/*
 * Robolectric tests of a request base class, run through Probe, a subclass that records what its
 * callbacks receive. They check the signed parameter string, the URL built from the configured
 * domain, and a real send to a local HttpServer that succeeds, then fails once the server is
 * stopped. setUp passes a new activity to f.a() before each test.
 */
package com.tencent.ysdk.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.config.Config;
import com.tencent.ysdk.framework.f;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
	private static class Probe extends a {
		String url;
		String body;
		Throwable error;

		Probe(String path) {
			super(path);
		}

		/**
		 * Returns the field each test sets, so a send can be aimed at the local server's port.
		 */
		@Override
		protected String a() {
			return url;
		}

		/**
		 * Stores the success body as UTF-8 text. The failure override stores only the error, so
		 * body stays null when a send fails.
		 */
		@Override
		protected void a(int statusCode, Header[] headers, byte[] responseBody) {
			body = new String(responseBody, StandardCharsets.UTF_8);
		}

		@Override
		protected void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			this.error = error;
		}
	}

	@Before
	public void setUp() {
		f.a().a(Robolectric.buildActivity(Activity.class).create().get());
	}

	@Test
	public void parametersAreSignedWithTheAppIdOfThePlatform() {
		Probe probe = new Probe("/p");
		// The space in "o 1" checks encoding: the result must hold "openid=o+1". Fields open with
		// "&timestamp=" and are each closed by "&", and sig must be 32 lower-case hex characters.
		String guest = probe.a(ePlatform.Guest, "o 1");
		assertTrue(guest.startsWith("&timestamp="));
		assertTrue(guest.contains("&appid=" + f.a().k() + "&"));
		assertTrue(guest.contains("&openid=o+1&"));
		assertTrue(guest.contains("&loginplatform=" + ePlatform.Guest.val() + "&"));
		assertTrue(guest.matches(".*&sig=[0-9a-f]{32}&.*"));
		// The same open id under WX must carry the other app id; the assertion below makes sure
		// the two configured ids really differ, so this check means something.
		String wx = probe.a(ePlatform.WX, "o 1");
		assertTrue(wx.contains("&appid=" + f.a().l() + "&"));
		assertNotEquals(f.a().k(), f.a().l());
	}

	@Test
	public void urlIsTheConfiguredDomainAndThePath() {
		// The configured domain must be a loopback address. An empty or null path adds nothing to
		// it, while "/p" is appended directly.
		String domain = Config.readConfig("YSDK_URL", "");
		assertTrue(domain.startsWith("http://127.0.0.1:"));
		assertEquals(domain, new Probe("").b());
		assertEquals(domain, new Probe(null).b());
		assertEquals(domain + "/p", new Probe("/p").b());
	}

	@Test
	public void sendReachesSuccessWithBodyOrFailureWhenRefused() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler echoes the request's Content-Type header back as the body, so the stored
		// success body shows which content type the send used.
		server.createContext("/", exchange -> {
			byte[] reply = exchange.getRequestHeaders().getFirst("Content-Type").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		Probe probe = new Probe("/p");
		probe.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/p";
		try {
			probe.a(f.a().e(), new com.tencent.ysdk.libware.net.a());
		} finally {
			server.stop(0);
		}
		assertEquals("application/x-www-form-urlencoded", probe.body);
		assertNull(probe.error);
		assertTrue(probe.c_3 > 0);

		// The server was stopped in the finally block, so a second send to the same URL is
		// refused. The failure callback must then get a non-null error and leave body null.
		Probe refused = new Probe("/p");
		refused.url = probe.url;
		refused.a(f.a().e(), new com.tencent.ysdk.libware.net.a());
		assertNotNull(refused.error);
		assertNull(refused.body);
	}
}
