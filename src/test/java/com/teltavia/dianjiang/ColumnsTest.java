/*
 * Runs MainActicityBottomMenu against TestServer and compares what each tab's columns show with
 * rows of the server's tab-separated data files. The helpers tab, column and choose find fragments
 * only after idling the main looper, so fragment transactions have committed first. All three
 * tests set main before using those helpers. The static NomalLinkFragment.instance is cleared
 * after each test.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.j256.ormlite.dao.Dao;
import com.teltavia.dianjiang.activity.BaseColumnsFragment;
import com.teltavia.dianjiang.activity.NewDetailActivity;
import com.teltavia.dianjiang.activity.main.MainActicityBottomMenu;
import com.teltavia.dianjiang.adapter.BusinessInfoAdapter;
import com.teltavia.dianjiang.adapter.NewsListAdapter;
import com.teltavia.dianjiang.adapter.VideoAdapter;
import com.teltavia.dianjiang.dataclass.GetColumnRequestDataClass.ColumnsInfo;
import com.teltavia.dianjiang.dataclass.NewListItemDataClass.NewListInfo;
import com.teltavia.dianjiang.db.DatabaseHelper;
import com.teltavia.dianjiang.fragement.ConvenienceFragment;
import com.teltavia.dianjiang.fragement.HotlineFragment;
import com.teltavia.dianjiang.fragement.NomalLinkFragment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The main screen's tabs show their columns' screens, each in its own tab's container. */
@RunWith(RobolectricTestRunner.class)
public class ColumnsTest {

	private MainActicityBottomMenu main;

	@After
	public void forgetLink() {
		// The field is static, so without this one test's link fragment would leak into the next
		// test's checks.
		NomalLinkFragment.instance = null;
	}

	@Test
	public void tabsShowTheirColumnsScreensFromTheServer() throws Exception {
		// Called before the activity is built, so its first requests already go to the test
		// server.
		TestServer.use();
		main = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
		BaseColumnsFragment tab1 = tab();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < tab1.llColumns.getChildCount(); i++) {
			names.append(((TextView) tab1.llColumns.getChildAt(i)).getText()).append(' ');
		}
		// The loop appends a space after every name, hence the trailing space.
		assertEquals("头条 图片 视频 段子 分享 椒言 健康 育儿 全媒体 ", names.toString());
		// Rows of newslist whose first field is 50, the first column's id. The list must end up
		// holding exactly these rows.
		List<String[]> headlines = tsv("newslist", "50");
		// The column's list is the first child of the column fragment's root view.
		ListView news = (ListView) ((ViewGroup) column(tab1).getView()).getChildAt(0);
		// Loading is asynchronous, so the count is polled until it matches.
		TestServer.waitUntil(() -> rows(news).getCount() == headlines.size());
		assertTrue(rows(news) instanceof NewsListAdapter);
		// Field 3 of a row is the title.
		assertEquals(headlines.get(0)[3], ((NewListInfo) rows(news).getItem(0)).title);

		// The second bottom tab. tab() then returns its fragment because it was added last.
		main.findViewById(R.id.rl_bottom_menu2).performClick();
		BaseColumnsFragment tab2 = tab();
		choose(tab2, "热线");
		Fragment hotline = column(tab2);
		assertTrue(hotline instanceof HotlineFragment);
		ListView hotlines = (ListView) hotline.getView().findViewById(R.id.listview_hotline_fragment);
		// null keeps every row of the file.
		int numbers = tsv("hotline", null).size();
		TestServer.waitUntil(() -> hotlines.getAdapter().getCount() == numbers);

		main.findViewById(R.id.rl_bottom_menu3).performClick();
		BaseColumnsFragment tab3 = tab();
		ListView shops = (ListView) ((ViewGroup) column(tab3).getView()).getChildAt(0);
		List<String[]> food = tsv("shoplist", "68");
		TestServer.waitUntil(() -> rows(shops).getCount() == food.size());
		assertTrue(rows(shops) instanceof BusinessInfoAdapter);
		// Without a layout the ListView has no child rows to click. 5000 px is tall enough for
		// several rows.
		shops.layout(0, 0, 1080, 5000);
		// Skips the header views to reach the first data row.
		shops.getChildAt(shops.getHeaderViewsCount()).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen learns its origin from "fromactivity" and receives the whole row as
		// "newscontent".
		assertEquals("商情", detail.getStringExtra("fromactivity"));
		assertEquals(food.get(0)[3], ((NewListInfo) detail.getSerializableExtra("newscontent")).title);
		choose(tab3, "便民");
		Fragment convenience = column(tab3);
		assertTrue(convenience instanceof ConvenienceFragment);
		ListView services = (ListView) convenience.getView().findViewById(R.id.listview_fragment_convenience2);
		// One list row per distinct first field. For example, rows typed A, A and B give 2.
		long groups = tsv("convenience", null).stream().map(r -> r[0]).distinct().count();
		TestServer.waitUntil(() -> rows(services).getCount() == groups);

		// Each tab's container holds exactly the view of its current column. Switching tabs leaves
		// the other tabs' columns in place.
		for (BaseColumnsFragment tab : new BaseColumnsFragment[]{tab1, tab2, tab3}) {
			assertEquals(1, tab.flColumnContent.getChildCount());
			assertEquals(column(tab).getView(), tab.flColumnContent.getChildAt(0));
		}
		assertEquals(news, ((ViewGroup) tab1.flColumnContent.getChildAt(0)).getChildAt(0));
	}

	@Test
	public void linkColumnShowsItsPagePausedOutsideTabOne() throws Exception {
		TestServer.use();
		@SuppressWarnings("unchecked")
		Dao<ColumnsInfo, String> dao = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDao(ColumnsInfo.class);
		ColumnsInfo headlines = dao.queryForId("50");
		headlines.columnsUrl = "file:///android_asset/x.html";
		dao.update(headlines);
		// Cleared so the following assertNotNull proves this activity created the link fragment.
		NomalLinkFragment.instance = null;
		main = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
		assertNotNull(NomalLinkFragment.instance);
		assertEquals(NomalLinkFragment.instance, column(tab()));
		WebView page = (WebView) ((ViewGroup) NomalLinkFragment.instance.getView()).getChildAt(0);
		assertEquals("file:///android_asset/x.html", shadowOf(page).getLastLoadedUrl());

		main.findViewById(R.id.rl_bottom_menu2).performClick();
		// Leaving tab one pauses the page, and returning resumes it.
		assertTrue(shadowOf(page).wasOnPauseCalled());
		assertFalse(shadowOf(page).wasOnResumeCalled());
		main.findViewById(R.id.rl_bottom_menu1).performClick();
		assertTrue(shadowOf(page).wasOnResumeCalled());
	}

	@Test
	public void videoColumnPlaysTheTappedRowAndPausesOutsideTabOne() throws Exception {
		TestServer.use();
		main = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
		BaseColumnsFragment tab1 = tab();
		choose(tab1, "视频");
		ListView videos = (ListView) ((ViewGroup) column(tab1).getView()).getChildAt(0);
		List<String[]> rows = tsv("newslist", "52");
		TestServer.waitUntil(() -> rows(videos).getCount() == rows.size());
		assertTrue(rows(videos) instanceof VideoAdapter);
		videos.layout(0, 0, 1080, 5000);
		View row1 = videos.getChildAt(videos.getHeaderViewsCount());
		View row2 = videos.getChildAt(videos.getHeaderViewsCount() + 1);
		assertEquals(rows.get(1)[3], ((TextView) row2.findViewById(R.id.item_video_title)).getText().toString());
		ShadowVideoView video1 = shadowOf((VideoView) row1.findViewById(R.id.item_video_view));
		ShadowVideoView video2 = shadowOf((VideoView) row2.findViewById(R.id.item_video_view));
		row1.performClick();
		// Field 12 of a row is the video path. Tapping a row loads that path and starts it.
		assertEquals(rows.get(0)[12], video1.getVideoPath());
		assertEquals(ShadowVideoView.START, video1.getCurrentVideoState());
		row2.performClick();
		// Starting the second video pauses the first.
		assertEquals(ShadowVideoView.PAUSE, video1.getCurrentVideoState());
		assertEquals(rows.get(1)[12], video2.getVideoPath());
		assertEquals(ShadowVideoView.START, video2.getCurrentVideoState());

		main.findViewById(R.id.rl_bottom_menu2).performClick();
		// Switching away from tab one pauses the playing video.
		assertEquals(ShadowVideoView.PAUSE, video2.getCurrentVideoState());
	}

	/** The tab fragment added last, i.e. the tab chosen last for the first time. */
	private BaseColumnsFragment tab() {
		// Pending transactions run on the main looper. Idling first makes the lookup see the tab
		// just chosen.
		shadowOf(Looper.getMainLooper()).idle();
		return (BaseColumnsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_mainbottom_content);
	}

	private Fragment column(BaseColumnsFragment tab) {
		// The column fragment is looked up by the id of the tab's column container.
		return main.getSupportFragmentManager().findFragmentById(tab.flColumnContent.getId());
	}

	/**
	 * Clicks every label equal to name. If none matches, nothing is clicked, and column() still
	 * returns the previous column.
	 */
	private static void choose(BaseColumnsFragment tab, String name) {
		for (int i = 0; i < tab.llColumns.getChildCount(); i++) {
			if (((TextView) tab.llColumns.getChildAt(i)).getText().toString().equals(name)) {
				tab.llColumns.getChildAt(i).performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Data rows of a stand-in file, those of one column/type id when given. */
	private static List<String[]> tsv(String name, String id) throws Exception {
		// The path is relative to the working directory. The first two lines are not data and are
		// skipped, and the first field is matched against id.
		return Files.readAllLines(Paths.get("stubs/server/data/" + name + ".tsv")).stream().skip(2)
				.map(l -> l.split("\t")).filter(r -> id == null || r[0].equals(id)).collect(Collectors.toList());
	}

	private static BaseAdapter rows(ListView list) {
		// Assumes the list wraps its adapter in a HeaderViewListAdapter, which ListView does when
		// header or footer views exist. Any other adapter throws ClassCastException.
		return (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}
}
