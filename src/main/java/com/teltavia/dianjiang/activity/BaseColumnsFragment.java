/*
 * Shows one bottom-menu tab: a row of column names above a frame that holds the selected column's
 * page. onCreateView binds the views, reads the menu row at position menuIndex (1-based) and loads
 * the columns whose parentCode equals that row's parentId, adding one clickable name per column.
 * onActivityCreated selects the first column if there is one. setColumn recolors the names, picks
 * a page type from templetCode or columnsUrl, and passes the column's fields to that page as
 * arguments.
 */
package com.teltavia.dianjiang.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.dao.MenuDao;
import com.teltavia.dianjiang.dataclass.GetColumnRequestDataClass;
import com.teltavia.dianjiang.dataclass.MenuClass;
import com.teltavia.dianjiang.db.DatabaseHelper;
import com.teltavia.dianjiang.fragement.BusinessInfoFragment;
import com.teltavia.dianjiang.fragement.ConvenienceFragment;
import com.teltavia.dianjiang.fragement.HotlineFragment;
import com.teltavia.dianjiang.fragement.NewListFragement;
import com.teltavia.dianjiang.fragement.NomalLinkFragment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单各页的共同部分：上方一排栏目名，下方显示选中栏目的页面（开始时为第一个栏目）
 * 栏目为parentCode等于本页菜单parentId的栏目，按写入顺序
 */
public class BaseColumnsFragment extends BaseFragement {

	/**
	 * ARGB text colors that setColumn applies to unselected and selected names.
	 */
	private int color_normal = 0xff666666;
	private int color_pressed = 0xffd33d3c;
	//第几个底部菜单，从1开始
	private int menuIndex;
	/**
	 * Stays empty when the menu row is missing or the query throws, so no names are drawn and no
	 * column is selected.
	 */
	private List<GetColumnRequestDataClass.ColumnsInfo> listColumns = new ArrayList<GetColumnRequestDataClass.ColumnsInfo>();
	/**
	 * Kept parallel to listColumns: index i in both lists refers to the same column, which
	 * setColumn relies on when highlighting.
	 */
	private List<TextView> listColumnViews = new ArrayList<TextView>();
	/**
	 * Filled by name through BaseActivity.initComponents, so these field names must match view ids
	 * in fragment_columns.
	 */
	public LinearLayout llColumns;
	public FrameLayout flColumnContent;

	/**
	 * menuIndex is 1-based, so 1 selects the first menu row.
	 */
	public BaseColumnsFragment(int menuIndex) {
		this.menuIndex = menuIndex;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_columns, container, false);
		// Must run before llColumns and flColumnContent are used below, or both are still null.
		BaseActivity.initComponents(getActivity(), view, this);
		// 栏目页面加在Activity的FragmentManager里，每页的容器需要自己的id
		flColumnContent.setId(View.generateViewId());
		try {
			// 菜单可能不足四行，没有菜单行的页没有栏目
			List<MenuClass> listMenu = new MenuDao(getActivity()).queryForAll();
			// Example: menuIndex 4 with only 3 menu rows gives 3 >= 4, which is false, so this tab
			// shows no columns.
			if (listMenu.size() >= menuIndex) {
				// queryForEq matches parentCode exactly. Its result replaces the initial empty
				// list.
				listColumns = DatabaseHelper.getHelper(getActivity()).getDao(GetColumnRequestDataClass.ColumnsInfo.class)
						.queryForEq("parentCode", listMenu.get(menuIndex - 1).parentId);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < listColumns.size(); i++) {
			// Copied into a final local so each click listener captures its own position.
			final int index = i;
			TextView textView = new TextView(getActivity());
			textView.setText(listColumns.get(i).name);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(30, 20, 30, 20);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setColumn(index);
				}
			});
			// Names are added in list order, so a view's position in the row equals its index in
			// listColumns.
			llColumns.addView(textView);
			listColumnViews.add(textView);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first column (index 0) is shown at start. With no columns the content frame stays
		// empty.
		if (listColumns.size() > 0) {
			setColumn(0);
		}
	}

	/**
	 * 功能：显示第index个栏目的页面
	 */
	public void setColumn(int index) {
		// index must be between 0 and size-1. Clicks always pass a position that was valid when
		// the names were built.
		GetColumnRequestDataClass.ColumnsInfo columnsInfo = listColumns.get(index);
		for (int i = 0; i < listColumnViews.size(); i++) {
			// Only the chosen name gets the selected color and all others are reset, so exactly
			// one stays highlighted after repeated clicks.
			listColumnViews.get(i).setTextColor(i == index ? color_pressed : color_normal);
		}
		Fragment fragment;
		// Template codes are checked before the URL. Example: "HOT_PHONE_PLF" opens
		// HotlineFragment even if columnsUrl is set. An unknown code with a non-empty columnsUrl
		// opens NomalLinkFragment, and with neither the column opens NewListFragement.
		if ("HOT_PHONE_PLF".equals(columnsInfo.templetCode)) {
			fragment = new HotlineFragment();
		} else if ("BIANMING_PLF".equals(columnsInfo.templetCode)) {
			fragment = new ConvenienceFragment();
		} else if ("O2O_SHOP_PLF".equals(columnsInfo.templetCode)) {
			fragment = new BusinessInfoFragment();
		} else if (!TextUtils.isEmpty(columnsInfo.columnsUrl)) {
			fragment = new NomalLinkFragment();
		} else {
			fragment = new NewListFragement();
		}
		// Keys read by the column pages. For example, NewListFragement reads columnsId and
		// templetCode.
		Bundle bundle = new Bundle();
		bundle.putString("columnsId", columnsInfo.id);
		bundle.putString("templetCode", columnsInfo.templetCode);
		bundle.putString("columnsUrl", columnsInfo.columnsUrl);
		fragment.setArguments(bundle);
		// replace removes the previous column page from the frame, so only one page is shown at a
		// time.
		getFragmentManager().beginTransaction().replace(flColumnContent.getId(), fragment).commit();
	}
}
