/*
 * Second bottom-menu tab: a column page built from menu row 2.
 */
package com.teltavia.dianjiang.activity.secondpage;

import com.teltavia.dianjiang.activity.BaseColumnsFragment;

/**
 * 底部菜单第2页（政务）
 */
public class F2_secondf extends BaseColumnsFragment {

	public F2_secondf() {
		super(2);
	}
}
