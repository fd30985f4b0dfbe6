/*
 * First bottom-menu tab: a column page built from menu row 1.
 */
package com.teltavia.dianjiang.activity.firstpage;

import com.teltavia.dianjiang.activity.BaseColumnsFragment;

/**
 * 底部菜单第1页（资讯）
 */
public class F1_firstf extends BaseColumnsFragment {

	public F1_firstf() {
		super(1);
	}
}
