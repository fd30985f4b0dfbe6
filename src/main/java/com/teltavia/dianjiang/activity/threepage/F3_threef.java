/*
 * Third bottom-menu tab: a column page built from menu row 3.
 */
package com.teltavia.dianjiang.activity.threepage;

import com.teltavia.dianjiang.activity.BaseColumnsFragment;

/**
 * 底部菜单第3页（商情）
 */
public class F3_threef extends BaseColumnsFragment {

	public F3_threef() {
		super(3);
	}
}
