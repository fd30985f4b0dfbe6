/*
 * Callback interface with one no-argument method, editTextDis, for implementers.
 */
package com.teltavia.dianjiang.util.DownMenuUtils;

import android.view.View;

/**
 * 
 ***********************************
 * <p>
 * 功能描述:主要添加多个下拉菜单回调功能的接口
 * </p>
 ***********************************
 */
public interface OnMenuSelectedListener {
	public void onSelected(View v, int pos, int posBeforeChanged);
}
