/*
 * Callback contract with one no-argument search method for implementers to run.
 */
package com.teltavia.dianjiang.util.DownMenuUtils;

/**
 * 
 ***********************************
 * <p>
 * 功能描述:点击下拉菜单搜索按钮所执行的回调接口
 * </p>
 ***********************************
 */
public interface OnMenuSerchListener {
	public void search();
}
