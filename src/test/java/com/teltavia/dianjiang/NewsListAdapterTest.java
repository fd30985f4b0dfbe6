/*
 * Checks NewsListAdapter row by row under Robolectric, using a NewDetailActivity as context and a
 * plain ListView as the parent for getView. Each test fills the shared list through add, builds
 * adapters over that list, and inspects either the views getView returns or the intents that
 * clicks start, as recorded by ShadowActivity. The adapter reads and writes the same item objects,
 * so the tests also check fields it writes back, such as viewCount and isCheckState.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavia.dianjiang.activity.BigPicActivity;
import com.teltavia.dianjiang.activity.ChainWebView;
import com.teltavia.dianjiang.activity.DirectSeedingActivity;
import com.teltavia.dianjiang.activity.NewDetailActivity;
import com.teltavia.dianjiang.activity.NewDetailZhuanTiActivity_AndroidCreate;
import com.teltavia.dianjiang.activity.SatinDetailActivity;
import com.teltavia.dianjiang.adapter.NewsListAdapter;
import com.teltavia.dianjiang.dataclass.NewListItemDataClass.NewListInfo;
import com.teltavia.dianjiang.dataclass.SatinDataClass;
import com.teltavia.dianjiang.util.SPreferencesmyy;
import com.teltavia.dianjiang.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The news list's rows: layout per kind, live label, taps, edit mode and picture sizes. */
@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

	/** A view found in only one row layout each (item_bigpicturelist also has item_bigpicture's). */
	private static final int[] LAYOUT = {R.id.nopicture, R.id.onepicture, R.id.bigpicture,
			R.id.threepicture, R.id.viewline_wide, R.id.item_satin_content};

	/**
	 * JUnit 4 makes a new test instance per test method, so each test starts with an empty list
	 * and a fresh activity from setUp.
	 */
	private NewDetailActivity activity;
	private ListView parent;
	private final ArrayList<NewListInfo> list = new ArrayList<NewListInfo>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(NewDetailActivity.class).setup().get();
		parent = new ListView(activity);
	}

	/**
	 * Numbers title and favoriteId by the item's position before it is appended, so item i carries
	 * "title" + i and "fav" + i for later checks.
	 */
	private NewListInfo add(String listViewType) {
		NewListInfo item = new NewListInfo();
		item.listViewType = listViewType;
		item.title = "title" + list.size();
		item.favoriteId = "fav" + list.size();
		list.add(item);
		return item;
	}

	@Test
	public void eachListViewTypeDrawsItsOwnLayout() {
		// "9" and "abc" lie outside 0 to 5 and are expected to fall back to view type 0.
		for (String type : new String[]{"0", "1", "2", "3", "4", "5", "9", "abc"}) {
			add(type);
		}
		NewsListAdapter adapter = new NewsListAdapter(activity, list, null, "50", "NEWS_NOMAR");
		for (int i = 0; i < list.size(); i++) {
			// The first six items carry "0" to "5", so their view type equals their index; indexes
			// 6 and 7 expect 0.
			int type = i < 6 ? i : 0;
			assertEquals(type, adapter.getItemViewType(i));
			View row = adapter.getView(i, null, parent);
			for (int other = 0; other < LAYOUT.length; other++) {
				// The view type 4 layout also contains the bigpicture view, so that pair counts as
				// present too.
				boolean has = other == type || type == 4 && other == 2;
				assertEquals("type " + type + " has " + other, has, row.findViewById(LAYOUT[other]) != null);
			}
		}
		// With this last constructor argument, item 1 ("1") and item 7 ("abc") both report type 4,
		// so the view type depends on that argument as well as on listViewType.
		NewsListAdapter notop = new NewsListAdapter(activity, list, null, "50", "NEWS_NORMAL_NOTOP_PLF");
		assertEquals(4, notop.getItemViewType(1));
		assertEquals(4, notop.getItemViewType(7));

		// Added after the adapter was built; because the adapter holds the same list, getView at
		// the new last index draws it.
		NewListInfo live = add("4");
		live.type = "4";
		live.liveType = "1";
		live.liveStatus = "1";
		View row = adapter.getView(list.size() - 1, null, parent);
		// The status text carries two trailing spaces and is compared exactly.
		assertEquals("正在直播  ", ((TextView) row.findViewById(R.id.tvDirectSeedingStatus)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.llCommentViews).getVisibility());
	}

	@Test
	public void rowTapOpensTheScreenForItsKind() {
		// Item 0 has type "4" and detailViewType "3" and expects DirectSeedingActivity. Item 1 has
		// contextType "3" and detailViewType "3" and expects ChainWebView. Item 2 has only
		// detailViewType "3" and expects the ZhuanTi screen, and item 3 has none of these and
		// expects NewDetailActivity.
		add("1").type = "4";
		list.get(0).detailViewType = "3";
		add("1").contextType = "3";
		list.get(1).detailViewType = "3";
		add("1").detailViewType = "3";
		add("1").viewCount = "12";
		add("2").contextType = "1";
		add("5").url = "file:///android_asset/satin.html";
		NewsListAdapter adapter = new NewsListAdapter(activity, list, null, "50", "NEWS_NOMAR");
		ShadowActivity shadow = shadowOf(activity);
		Class<?>[] detail = {DirectSeedingActivity.class, ChainWebView.class,
				NewDetailZhuanTiActivity_AndroidCreate.class, NewDetailActivity.class};
		for (int i = 0; i < detail.length; i++) {
			adapter.getView(i, null, parent).performClick();
			// Takes the oldest recorded start, so each iteration reads the intent its own click
			// produced.
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			assertEquals(291, started.requestCode);
			assertEquals(detail[i].getName(), started.intent.getComponent().getClassName());
			assertEquals(i, started.intent.getIntExtra("newsIndex", -1));
			assertEquals(list.get(i).title, ((NewListInfo) started.intent.getSerializableExtra("newscontent")).title);
		}
		// Opening item 3 raised its viewCount from "12" to "13" on the shared item.
		assertEquals("13", list.get(3).viewCount);

		adapter.getView(4, null, parent).performClick();
		ShadowActivity.IntentForResult plain = shadow.getNextStartedActivityForResult();
		// -1 is the request code Activity.startActivity passes, so the gallery opens without
		// asking for a result.
		assertEquals(-1, plain.requestCode);
		Intent gallery = plain.intent;
		assertEquals(BigPicActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("title4", ((NewListInfo) gallery.getSerializableExtra("newscontent")).title);

		adapter.getView(5, null, parent).performClick();
		// The satin screen gets a SatinDataClass.SatinInfo built from the list item, with title5
		// carried over.
		Intent satin = shadow.getNextStartedActivity();
		assertEquals(SatinDetailActivity.class.getName(), satin.getComponent().getClassName());
		assertEquals("title5", ((SatinDataClass.SatinInfo) satin.getSerializableExtra("SatinInfo")).title);
	}

	@Test
	public void editModeCollectsTickedFavoriteIds() {
		for (String type : new String[]{"0", "1", "2", "3", "4", "5"}) {
			add(type);
		}
		NewsListAdapter adapter = new NewsListAdapter(activity, list, null, "50", "NEWS_NOMAR");
		// Built before the preference is set, so its box is hidden.
		assertEquals(View.GONE, adapter.getView(0, null, parent).findViewById(R.id.cbisdelete).getVisibility());
		// Rows built after this show the box, so the adapter reads "isdeleteitem" as each row is
		// built.
		SPreferencesmyy.setData(activity, "isdeleteitem", "1");
		CheckBox[] boxes = new CheckBox[list.size()];
		for (int i = 0; i < list.size(); i++) {
			boxes[i] = (CheckBox) adapter.getView(i, null, parent).findViewById(R.id.cbisdelete);
			assertEquals(View.VISIBLE, boxes[i].getVisibility());
			// Ticking the boxes in order collects favoriteIds in tick order.
			boxes[i].performClick();
		}
		assertEquals(Arrays.asList("fav0", "fav1", "fav2", "fav3", "fav4", "fav5"), adapter.getIdsList());
		// Unticking box 1 removes only fav1 and keeps the others in order.
		boxes[1].performClick();
		assertEquals(Arrays.asList("fav0", "fav2", "fav3", "fav4", "fav5"), adapter.getIdsList());
		assertEquals("1", list.get(2).isCheckState);

		// setIdsList empties the collected ids and resets every item's isCheckState to "".
		adapter.setIdsList();
		assertTrue(adapter.getIdsList().isEmpty());
		for (NewListInfo item : list) {
			assertEquals("", item.isCheckState);
		}
	}

	/** Issue 5 slip 1: each of the three pictures keeps its own size, also when the row is reused. */
	@Test
	public void threePicturesGetTheirOwnSizes() {
		add("3");
		add("3");
		NewsListAdapter adapter = new NewsListAdapter(activity, list, null, "50", "NEWS_NOMAR");
		int width = ScreenUtils.getScreenWidth(activity);
		View row = adapter.getView(0, null, parent);
		// Passes the first row as convertView, so the second item is drawn into the reused view.
		row = adapter.getView(1, row, parent);
		ViewGroup.LayoutParams one = row.findViewById(R.id.tvthreepictureone).getLayoutParams();
		ViewGroup.LayoutParams two = row.findViewById(R.id.tvthreepicturetwo).getLayoutParams();
		ViewGroup.LayoutParams three = row.findViewById(R.id.tvthreepicturethree).getLayoutParams();
		// Each picture needs its own LayoutParams object; if they shared one, sizing one picture
		// would resize the others.
		assertNotSame(one, two);
		assertNotSame(one, three);
		assertNotSame(two, three);
		// For a 320-pixel width, the first picture is 106 × 79 (320/3, then ×3/4) and the other
		// two are 100 × 75 ((320−20)/3), all using integer division.
		assertEquals(width / 3, one.width);
		assertEquals(width / 3 * 3 / 4, one.height);
		for (ViewGroup.LayoutParams other : new ViewGroup.LayoutParams[]{two, three}) {
			assertEquals((width - 20) / 3, other.width);
			assertEquals((width - 20) / 3 * 3 / 4, other.height);
		}
	}
}
