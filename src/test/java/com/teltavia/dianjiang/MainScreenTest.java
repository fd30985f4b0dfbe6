/*
 * Checks the main screen's bottom tab bar under Robolectric: the label text, colour, icon and
 * visible page for each chosen tab, including after two menu rows are deleted and after the
 * activity is recreated. It also checks back-press exit timing, the night overlay and right-fling
 * closing. Each test builds MainActicityBottomMenu after TestServer.use(), which points
 * Configs.serverUrl at a local HTTP server. It then clicks the tab containers and idles the main
 * looper, so posted work finishes before assertTab reads the views.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.teltavia.dianjiang.activity.NewDetailActivity;
import com.teltavia.dianjiang.activity.main.MainActicityBottomMenu;
import com.teltavia.dianjiang.dataclass.MenuClass;
import com.teltavia.dianjiang.dataclass.SettingClass;
import com.teltavia.dianjiang.db.DatabaseHelper;
import com.teltavia.dianjiang.util.SPreferencesmyy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * TABS, LABELS, ICONS, NORMAL and PRESSED are parallel arrays: index i in each refers to the
	 * same bottom tab, so reordering only one of them breaks assertTab.
	 */
	private static final int[] TABS = {R.id.rl_bottom_menu1, R.id.rl_bottom_menu2, R.id.rl_bottom_menu3, R.id.rl_bottom_menu4};
	private static final int[] LABELS = {R.id.tv_bottom_menu1, R.id.tv_bottom_menu2, R.id.tv_bottom_menu3, R.id.tv_bottom_menu4};
	private static final int[] ICONS = {R.id.iv_bottom_menu1, R.id.iv_bottom_menu2, R.id.iv_bottom_menu3, R.id.iv_bottom_menu4};
	private static final int[] NORMAL = {R.drawable.icon1_normal, R.drawable.icon2_normal, R.drawable.icon3_normal, R.drawable.icon4_normal};
	private static final int[] PRESSED = {R.drawable.icon1_pressed, R.drawable.icon2_pressed, R.drawable.icon3_pressed, R.drawable.icon4_pressed};
	private static final String[] NAMES = {"资讯", "政务", "商情", "我的"};
	// The first column label of each tab's page (tab 4 "我的" has no columns).
	private static final String[] FIRST_COLUMNS = {"头条", "问政", "美食", ""};

	/**
	 * use() must run before the activity is built so its requests go to the local server; setup()
	 * takes the activity through create, start and resume.
	 */
	private static MainActicityBottomMenu startMain() throws Exception {
		TestServer.use();
		return Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
	}

	@Test
	public void startsOnTabOneAndEachTabShowsOnlyItsOwnPage() throws Exception {
		MainActicityBottomMenu main = startMain();
		// Runs the messages already posted to the main looper, such as delivered answers, before
		// the first check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTab(main, 0, NAMES, FIRST_COLUMNS);
		// 2 then 3 is issue 5 slip 2: only the chosen tab keeps its pressed icon.
		for (int tab : new int[]{1, 2, 3, 0, 2}) {
			// The sequence 1, 2, 3, 0, 2 reaches every tab and returns to earlier ones. A tab left
			// highlighted by an earlier click would show as a second pressed icon or a second
			// visible page.
			main.findViewById(TABS[tab]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTab(main, tab, NAMES, FIRST_COLUMNS);
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void tabsWithoutAMenuRowShowNoColumnsAndGiveUpTheirPressedIcon() throws Exception {
		TestServer.use();
		// With ids 48 and 49 removed, the expected labels and first columns for tabs 3 and 4 below
		// are empty.
		DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDao(MenuClass.class).deleteIds(Arrays.asList(48, 49));
		// Built only after the delete, so the activity reads the reduced menu table when it is
		// created.
		MainActicityBottomMenu main = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
		String[] names = {"资讯", "政务", "", ""};
		String[] firstColumns = {"头条", "问政", "", ""};
		// The empty tabs are clicked first; assertTab still expects each clicked tab to take the
		// red label and pressed icon, and the previous one to lose them.
		for (int tab : new int[]{2, 3, 1, 0}) {
			main.findViewById(TABS[tab]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTab(main, tab, names, firstColumns);
		}
	}

	@Test
	public void aRecreatedScreenShowsOnlyItsFirstTabPage() throws Exception {
		TestServer.use();
		// The controller is kept so recreate() can act on this activity; after that,
		// controller.get() returns the new instance, not the one clicked here.
		ActivityController<MainActicityBottomMenu> controller = Robolectric.buildActivity(MainActicityBottomMenu.class).setup();
		controller.get().findViewById(TABS[1]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// Although tab 2 was chosen before recreation, the new instance starts on tab 1 with a
		// single visible page.
		assertTab(controller.get(), 0, NAMES, FIRST_COLUMNS);
		controller.get().findViewById(TABS[1]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTab(controller.get(), 1, NAMES, FIRST_COLUMNS);
	}

	/**
	 * Checks all four tabs: the chosen one needs red 0xffd33d3c and its pressed icon, and the
	 * others need grey 0xff666666 and normal icons. It then concatenates the first column of every
	 * visible page in brackets: for tab 1 it expects "[问政]", two visible pages would give
	 * "[头条][问政]", and a page with no columns gives "[]".
	 */
	private static void assertTab(Activity main, int tab, String[] names, String[] firstColumns) {
		for (int i = 0; i < 4; i++) {
			TextView label = main.findViewById(LABELS[i]);
			assertEquals(names[i], label.getText().toString());
			assertEquals("label " + (i + 1), i == tab ? 0xffd33d3c : 0xff666666, label.getCurrentTextColor());
			ImageView icon = main.findViewById(ICONS[i]);
			// getCreatedFromResId gives the drawable resource the image was loaded from, so
			// resources are compared rather than pixels.
			assertEquals("icon " + (i + 1), i == tab ? PRESSED[i] : NORMAL[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// Each tab page is a child of the content frame; exactly the chosen one is visible.
		ViewGroup content = main.findViewById(R.id.fl_mainbottom_content);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < content.getChildCount(); i++) {
			View page = content.getChildAt(i);
			if (page.getVisibility() == View.VISIBLE) {
				// Every visible page must contain llColumns; otherwise findViewById gives null and
				// getChildCount throws.
				ViewGroup columns = page.findViewById(R.id.llColumns);
				shown.append('[').append(columns.getChildCount() > 0 ? ((TextView) columns.getChildAt(0)).getText() : "").append(']');
			}
		}
		assertEquals("[" + firstColumns[tab] + "]", shown.toString());
	}

	@Test
	public void backExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
		MainActicityBottomMenu main = startMain();
		// A press while the video popup flag is set only clears the flag.
		SPreferencesmyy.setData(main, "isVideoPopShow", true);
		// The first press only clears the flag, so there is neither a toast nor a finish.
		pressBack(main);
		assertFalse(main.isFinishing());
		// The second press shows the toast and opens the two-second window.
		pressBack(main);
		assertFalse(main.isFinishing());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The app times presses with the real System.currentTimeMillis.
		Thread.sleep(2100);
		// 2100 ms is past the two-second window, so this press opens a new window instead of
		// exiting.
		pressBack(main);
		assertFalse(main.isFinishing());
		pressBack(main);
		assertTrue(main.isFinishing());
	}

	/**
	 * Calls onKeyDown directly, so only the activity's own key handler runs.
	 */
	private static void pressBack(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void nightStyleDimsTheScreenOnResume() throws Exception {
		TestServer.use();
		ActivityController<MainActicityBottomMenu> controller = Robolectric.buildActivity(MainActicityBottomMenu.class).setup();
		View overlay = controller.get().findViewById(R.id.lldaynighmode);
		// Before the setting changes, the overlay colour is fully transparent (alpha 0).
		assertEquals(0x00000000, ((ColorDrawable) overlay.getBackground()).getColor());
		// Updates setting row 1 in the same database the activity reads.
		Dao<SettingClass, Integer> settings = DatabaseHelper.getHelper(controller.get()).getDao(SettingClass.class);
		SettingClass setting = settings.queryForId(1);
		setting.isNightStyle = 1;
		settings.update(setting);
		// Only the resume re-reads the setting; 0x99000000 is black at alpha 0x99, which is 153 of
		// 255.
		controller.pause().resume();
		assertEquals(0x99000000, ((ColorDrawable) overlay.getBackground()).getColor());
	}

	@Test
	public void rightFlingClosesAnOrdinaryScreenButNotTheMainScreen() throws Exception {
		Activity detail = Robolectric.buildActivity(NewDetailActivity.class, new Intent()).setup().get();
		// A leftward swipe must not close the screen.
		swipe(detail, -500, 0);
		// 150 right and 400 down is mostly vertical, so it must not close the screen either.
		swipe(detail, 150, 400);
		assertFalse(detail.isFinishing());
		swipe(detail, 500, 0);
		assertTrue(detail.isFinishing());
		MainActicityBottomMenu main = startMain();
		swipe(main, 500, 0);
		assertFalse(main.isFinishing());
	}

	/**
	 * Sends DOWN, then four MOVEs at fifths of the offset 5 ms apart, then UP at 25 ms. For dx=500
	 * it starts at x=100, moves through 200, 300, 400 and 500, and lifts at 600. Left swipes start
	 * at x=600, so -500 ends at 100.
	 */
	private static void swipe(Activity activity, int dx, int dy) {
		long t = SystemClock.uptimeMillis();
		float x = dx < 0 ? 600 : 100;
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 500, 0));
		for (int i = 1; i <= 4; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5f, 500 + dy * i / 5f, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_UP, x + dx, 500 + dy, 0));
	}
}
