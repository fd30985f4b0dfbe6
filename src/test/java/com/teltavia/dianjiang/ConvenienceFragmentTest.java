/*
 * Hosts a ConvenienceFragment in a plain FragmentActivity against TestServer and waits for its
 * three type blocks. It checks each block's title and entry count, and checks which screen each
 * entry opens. It drives pull-to-refresh with touch events through pull(), so a refused reload and
 * a good one can be compared. It also checks that reusing a block's view for a type with no
 * entries leaves nothing of the old block behind.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.teltavia.dianjiang.activity.webview.BottomLifeWebView;
import com.teltavia.dianjiang.activity.welcome.MapActivity;
import com.teltavia.dianjiang.adapter.MyListViewFragmentConvenienceAdapter;
import com.teltavia.dianjiang.config.Configs;
import com.teltavia.dianjiang.dataclass.ConvenienceDataClass.ConvenienceDataInfo;
import com.teltavia.dianjiang.dataclass.ConvenienceDataClass.ConvenienceInfo;
import com.teltavia.dianjiang.fragement.ConvenienceFragment;
import com.teltavia.dianjiang.view.MyGridView;
import com.teltavia.dianjiang.view.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConvenienceFragmentTest {

	private FragmentActivity activity;
	/**
	 * JUnit builds a new test instance per test, so each test gets a fresh fragment.
	 */
	private ConvenienceFragment fragment = new ConvenienceFragment();
	private XListView list;

	@Before
	public void showServices() throws Exception {
		TestServer.use();
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// The view appears first and the blocks only after the server answers, hence the two
		// waits.
		TestServer.waitUntil(() -> fragment.getView() != null);
		list = (XListView) fragment.getView().findViewById(R.id.listview_fragment_convenience2);
		TestServer.waitUntil(() -> blocks().getCount() == 3);
	}

	@After
	public void restoreAppId() {
		// One test switches to a refused app id. This puts back the value the other tests rely on.
		Configs.appId = "dianjiang";
	}

	@Test
	public void blocksFollowTypeNamesAndEntriesOpenMapOrWebPage() {
		String[] types = {"生活服务", "交通出行", "政务办事"};
		// Expected entries per block, in type order.
		int[] sizes = {3, 3, 2};
		for (int i = 0; i < 3; i++) {
			View block = blocks().getView(i, null, list);
			assertEquals(types[i], ((TextView) block.findViewById(R.id.tv_item_adapter_listview_convenience)).getText());
			assertEquals(sizes[i], grid(block).getAdapter().getCount());
		}
		MyGridView life = grid(blocks().getView(0, null, list));
		// The third entry of the first block opens MapActivity with the location page. The second
		// opens the web screen with its title and page.
		life.getAdapter().getView(2, null, life).performClick();
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("file:///android_asset/pages/my-location.html", map.getStringExtra("url"));
		life.getAdapter().getView(1, null, life).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(BottomLifeWebView.class.getName(), web.getComponent().getClassName());
		assertEquals("天气预报", web.getStringExtra("location"));
		assertEquals("file:///android_asset/pages/weather.html", web.getStringExtra("MyGridViewAdapter2"));
	}

	@Test
	public void pullDownReloadsAndARefusedReloadEmptiesTheListAndTellsIt() throws Exception {
		final int[] shown = {-1};
		// Records the count at each change notification. This proves the adapter notified
		// observers when it emptied, not just that its count reached 0.
		blocks().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				shown[0] = blocks().getCount();
			}
		});
		// With an app id the server refuses, the reload must leave zero blocks.
		Configs.appId = "nope";
		pull();
		TestServer.waitUntil(() -> blocks().getCount() == 0);
		assertEquals(0, shown[0]);
		// Laying out again between pulls updates the on-screen rows after the data changes.
		list.layout(0, 0, 1080, 4000);
		Configs.appId = "dianjiang";
		pull();
		TestServer.waitUntil(() -> shown[0] == 3);
		list.layout(0, 0, 1080, 4000);
		// Child 0 is the pull header, so child 1 is the first block.
		assertEquals("生活服务", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_adapter_listview_convenience)).getText());
	}

	@Test
	public void aTypeWithoutEntriesShowsNothingOfTheRowItsViewLastShowed() {
		ConvenienceDataInfo none = new ConvenienceDataInfo();
		none.dataList = new ArrayList<ConvenienceInfo>();
		MyListViewFragmentConvenienceAdapter adapter = new MyListViewFragmentConvenienceAdapter(activity,
				Arrays.asList((ConvenienceDataInfo) blocks().getItem(0), none));
		// Block 0's view is passed back in as the recycled view for the empty type.
		View block = adapter.getView(1, adapter.getView(0, null, list), list);
		assertEquals("", ((TextView) block.findViewById(R.id.tv_item_adapter_listview_convenience)).getText().toString());
		// The reused view must drop both the old title and the old grid adapter.
		assertNull(grid(block).getAdapter());
	}

	/**
	 * The down event is at y=10, then moves go from 60 to 600 in steps of 60. The first move grows
	 * the header by (int)(50/1.8)=27 and each later move by 33, giving 324 px. That is past the 60
	 * dp threshold at densities below 5.4, so the up event triggers onRefresh.
	 */
	private void pull() {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 60; y <= 600; y += 60) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	private ListAdapter blocks() {
		// Strips the header and footer wrapper to reach the fragment's own adapter.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static MyGridView grid(View block) {
		return (MyGridView) block.findViewById(R.id.mygridview_item_adapter_listview_convenience);
	}
}
