/*
 * Tells the grid it may be as tall as it likes, so it lays out every row instead of scrolling
 * inside a parent list.
 */
package com.teltavia.dianjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在ListView行里的GridView：按内容高度显示全部行，自身不滚动
 */
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge limit lets the grid measure all its rows. The shift keeps the size
		// clear of the two mode bits MeasureSpec packs into the top of the int.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
