package com.teltavia.dianjiang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltavia.dianjiang.config.Configs;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import cityportal.CityPortalServer;

/**
 * Starts the server stand-in of stubs/ once and points Configs.serverUrl at it; waits for
 * answers delivered on the main looper.
 */
public class TestServer {

	private static CityPortalServer server;

	public static void use() throws IOException {
		if (server == null) {
			server = CityPortalServer.start(0, new File("stubs/server/data"));
		}
		Configs.serverUrl = "http://127.0.0.1:" + server.getPort() + "/";
	}

	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
