/*
 * Runs the app's opening path and prints what the main screen shows instead of asserting it.
 * Clicking the guide's button records a start intent, and that intent builds
 * MainActicityBottomMenu, whose four tab labels are printed. The test then waits until the first
 * shown XListView holds more than two entries and prints the visible texts of each laid-out row.
 */
package com.teltavia.dianjiang;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavia.dianjiang.activity.main.MainActicityBottomMenu;
import com.teltavia.dianjiang.activity.welcome.GuideActivity;
import com.teltavia.dianjiang.view.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the app starts at its launcher against the server stand-in, the guide's
 * button opens the main screen, and what that screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		TestServer.use();
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.tvInNew).performClick();
		final MainActicityBottomMenu main = Robolectric.buildActivity(MainActicityBottomMenu.class,
				shadowOf(guide).getNextStartedActivity()).setup().get();
		StringBuilder tabs = new StringBuilder();
		for (int id : new int[]{R.id.tv_bottom_menu1, R.id.tv_bottom_menu2, R.id.tv_bottom_menu3, R.id.tv_bottom_menu4}) {
			tabs.append(((TextView) main.findViewById(id)).getText()).append("  ");
		}
		System.out.println("Tabs: " + tabs);
		// waitUntil idles the main looper every 10 ms for up to 10 s and fails if the condition
		// never holds; findList can give null until the list appears.
		TestServer.waitUntil(() -> findList(main.getWindow().getDecorView()) != null
				&& findList(main.getWindow().getDecorView()).getAdapter().getCount() > 2);
		ListView list = findList(main.getWindow().getDecorView());
		// Forces a layout pass so the list builds child rows for the loaded data; the 5000-pixel
		// height lets many rows be created.
		list.layout(0, 0, 1080, 5000);
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			texts(list.getChildAt(i), row);
			System.out.println("Row: " + row);
		}
	}

	/**
	 * Depth-first search that returns the first XListView that isShown, which skips lists on
	 * hidden tab pages.
	 */
	private static XListView findList(View view) {
		if (view instanceof XListView && view.isShown()) {
			return (XListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			XListView found = findList(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Appends each shown, non-empty TextView's text in tree order, each followed by " | ".
	 */
	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append(" | ");
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
