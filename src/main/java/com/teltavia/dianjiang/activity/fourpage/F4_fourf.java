/*
 * Fourth bottom-menu tab: a column page built from menu row 4.
 */
package com.teltavia.dianjiang.activity.fourpage;

import com.teltavia.dianjiang.activity.BaseColumnsFragment;

/**
 * 底部菜单第4页（我的）
 */
public class F4_fourf extends BaseColumnsFragment {

	public F4_fourf() {
		super(4);
	}
}
