/*
 * Reads the database that application startup has already seeded. It checks the default setting
 * row, the number of columns under each parent and the four menu entries. Then it changes a
 * setting, runs DBInitDatas.initDB again and checks that nothing was duplicated and the change
 * survived.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.teltavia.dianjiang.dataclass.GetColumnRequestDataClass.ColumnsInfo;
import com.teltavia.dianjiang.dataclass.MenuClass;
import com.teltavia.dianjiang.dataclass.SettingClass;
import com.teltavia.dianjiang.db.DBInitDatas;
import com.teltavia.dianjiang.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class DBInitDatasTest {

	@Test
	public void appStartFillsColumnsSettingAndMenuAndASecondRunAddsNothing() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Dao<SettingClass, Integer> settings = DatabaseHelper.getHelper(context).getDao(SettingClass.class);
		SettingClass setting = settings.queryForId(1);
		// Default font size, push and night-mode values of the single setting row.
		assertEquals(2, setting.fontsize);
		assertEquals(1, setting.isPush);
		assertEquals(0, setting.isNightStyle);
		assertRows(context);
		// A value the user changed survives a second run.
		setting.fontsize = 3;
		settings.update(setting);
		new DBInitDatas(context).initDB();
		assertRows(context);
		// The second run must not add a second setting row.
		assertEquals(1, settings.countOf());
		assertEquals(3, settings.queryForId(1).fontsize);
	}

	private static void assertRows(Context context) throws Exception {
		Dao<ColumnsInfo, String> columns = DatabaseHelper.getHelper(context).getDao(ColumnsInfo.class);
		// 4+9+9+7 = 29, so every column sits at the top level or under one of the menu ids 46 to
		// 48. Menu 49 has none.
		assertEquals(29, columns.countOf());
		String[] parents = {"0", "46", "47", "48", "49"};
		int[] counts = {4, 9, 9, 7, 0};
		for (int i = 0; i < parents.length; i++) {
			assertEquals("under " + parents[i], counts[i], columns.queryForEq("parentCode", parents[i]).size());
		}
		List<MenuClass> menu = DatabaseHelper.getHelper(context).getDao(MenuClass.class).queryForAll();
		assertEquals(4, menu.size());
		String[] names = {"资讯", "政务", "商情", "我的"};
		for (int i = 0; i < 4; i++) {
			// Menu ids run 46 to 49 in the order returned, matching the parent codes checked
			// above.
			assertEquals(46 + i, menu.get(i).id);
			assertEquals(names[i], menu.get(i).name);
		}
	}
}
