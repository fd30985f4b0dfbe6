/*
 * Hosts a HotlineFragment in a FragmentActivity against TestServer and waits for its six rows.
 * Rows come from the adapter via row(), and panel parts are found in the fragment's view via
 * view(). The tests check the row text, the confirm panel for a single number and the slot panel
 * for several numbers. They also check that panels close on cancel and on pause, that a refused
 * reload still shows the hotlines, and that the first requests from both this fragment and
 * ConvenienceFragment carry the stored user's session and token.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teltavia.dianjiang.config.Configs;
import com.teltavia.dianjiang.dataclass.UserClass;
import com.teltavia.dianjiang.db.DatabaseHelper;
import com.teltavia.dianjiang.fragement.ConvenienceFragment;
import com.teltavia.dianjiang.fragement.HotlineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class HotlineFragmentTest {

	/**
	 * Kept so a test can drive the activity's lifecycle, such as pause.
	 */
	private ActivityController<FragmentActivity> controller;
	private FragmentActivity activity;
	private HotlineFragment fragment = new HotlineFragment();
	private ListView list;

	@Before
	public void showHotlines() throws Exception {
		TestServer.use();
		controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		activity = controller.get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		TestServer.waitUntil(() -> fragment.getView() != null);
		list = (ListView) fragment.getView().findViewById(R.id.listview_hotline_fragment);
		TestServer.waitUntil(() -> list.getAdapter().getCount() == 6);
	}

	@After
	public void restoreAppId() {
		Configs.appId = "dianjiang";
	}

	@Test
	public void rowsShowNameAndNumbersAndSingleNumberIsConfirmedBeforeDialing() {
		// A row shows the name, a colon, four spaces and the numbers.
		assertEquals("市长热线:    12345", text(row(0), R.id.item_hotline_content));
		assertEquals("火警:    119", text(row(5), R.id.item_hotline_content));
		row(0).performClick();
		assertEquals(View.VISIBLE, view(R.id.tv_single_phone_parent).getVisibility());
		// One number opens a confirm panel before dialing.
		assertEquals("您确定拨打12345吗?", text(fragment.getView(), R.id.tv_single_num_notice));
		view(R.id.tv_confirm).performClick();
		assertDialed("12345");
	}

	@Test
	public void panelsCloseOnTheirCancelAndWhenTheScreenPauses() {
		row(0).performClick();
		// tv_cancle closes the single-number panel, and dialing from a slot closes the
		// multi-number panel.
		view(R.id.tv_cancle).performClick();
		assertEquals(View.GONE, view(R.id.tv_single_phone_parent).getVisibility());
		row(1).performClick();
		view(R.id.tv_phone_num4).performClick();
		assertEquals(View.GONE, view(R.id.tv_phone_parent).getVisibility());
		// Opens both panels, then checks that pausing the activity hides both.
		row(1).performClick();
		row(0).performClick();
		controller.pause();
		assertEquals(View.GONE, view(R.id.tv_phone_parent).getVisibility());
		assertEquals(View.GONE, view(R.id.tv_single_phone_parent).getVisibility());
	}

	@Test
	public void twoNumbersUseSlotsOneAndThreeAndThreeNumbersUseAllAndEachSlotDialsItsNumber() {
		row(1).performClick();
		assertEquals(View.VISIBLE, view(R.id.tv_phone_parent).getVisibility());
		// With two numbers, slot 2 is hidden and slot 3 holds the second number.
		assertEquals(View.GONE, view(R.id.tv_phone_num2).getVisibility());
		view(R.id.tv_phone_num3).performClick();
		assertDialed("0851-5123315");
		assertEquals(View.GONE, view(R.id.tv_phone_parent).getVisibility());
		row(4).performClick();
		assertEquals(View.VISIBLE, view(R.id.tv_phone_num2).getVisibility());
		int[] slots = {R.id.tv_phone_num1, R.id.tv_phone_num2, R.id.tv_phone_num3};
		String[] numbers = {"120", "0851-2345678", "0851-3456789"};
		for (int i = 0; i < 3; i++) {
			// The panel closes after each dial, so the row is clicked again on every pass.
			row(4).performClick();
			view(slots[i]).performClick();
			assertDialed(numbers[i]);
			assertEquals(View.GONE, view(R.id.tv_phone_parent).getVisibility());
		}
	}

	@Test
	public void refusedAnswerKeepsTheHotlinesShown() throws Exception {
		Object shown = list.getAdapter();
		Configs.appId = "nope";
		// Detaching and reattaching rebuilds the view, so the fragment requests again, this time
		// with the refused app id.
		activity.getSupportFragmentManager().beginTransaction().detach(fragment).commit();
		activity.getSupportFragmentManager().beginTransaction().attach(fragment).commit();
		// There is no single state to wait for, so the main looper is idled for about one second.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// A new adapter proves the reload happened. The same six rows show, with row 3 listing
		// both numbers joined by a comma.
		assertNotSame(shown, list.getAdapter());
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("公安报警:    110,0851-1234567", text(row(3), R.id.item_hotline_content));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void firstRequestsOfHotlinesAndServicesCarryTheUsersSessionAndToken() throws Exception {
		UserClass user = new UserClass();
		user.id = 1;
		user.sessionId = "s1";
		user.token = "t1";
		DatabaseHelper.getHelper(activity).getDao(UserClass.class).create(user);
		final Map<String, String> bodies = new ConcurrentHashMap<String, String>();
		// Port 0 lets the system pick a free port. The handler records each request body by path
		// and answers 200 with no body, since -1 means no content.
		HttpServer capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		capture.createContext("/", ex -> {
			// The "\\A" delimiter reads the whole body as one token. An empty body makes next()
			// throw, so that path is not recorded.
			bodies.put(ex.getRequestURI().getPath(), new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		capture.start();
		Configs.serverUrl = "http://127.0.0.1:" + capture.getAddress().getPort() + "/";
		// Both fragments send their first request. The bodies map is keyed by path, so two entries
		// mean two different endpoints were called.
		activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HotlineFragment()).commit();
		activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ConvenienceFragment()).commit();
		TestServer.waitUntil(() -> bodies.size() == 2);
		capture.stop(0);
		for (String body : bodies.values()) {
			// The body is the failure message, so a failing request shows what was sent.
			assertTrue(body, body.contains("sessionId=s1&token=t1"));
		}
	}

	/**
	 * Builds a fresh row from the adapter rather than the on-screen one. Its click goes through
	 * the listener the adapter attached.
	 */
	private View row(int i) {
		return list.getAdapter().getView(i, null, list);
	}

	private View view(int id) {
		return fragment.getView().findViewById(id);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void assertDialed(String number) {
		// ACTION_DIAL opens the dialer with the number filled in; the activity is expected to dial
		// "tel:" plus the number.
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + number, dial.getDataString());
	}
}
