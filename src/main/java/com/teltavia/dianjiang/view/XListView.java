/*
 * The pull-to-refresh header is a TextView that starts at height 0 and grows with the finger. The
 * flags mPullRefreshing and mPullLoading lock each action once it fires. They stay locked until
 * the caller calls stopRefresh or stopLoadMore, so a listener that never calls them disables that
 * action for good. Touch handling only resizes the header and relabels it. Every event still
 * reaches ListView.
 */
package com.teltavia.dianjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、点击底部加载更多的ListView
 * 在列表顶部下拉超过头部高度后松开调用onRefresh，点击底部调用onLoadMore
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * 底部“加载更多”
	 */
	public static class XListViewFooter extends TextView {

		public XListViewFooter(Context context) {
			super(context);
			setText("加载更多");
			setGravity(Gravity.CENTER);
			setPadding(0, 30, 0, 30);
		}

		public void hide() {
			setVisibility(View.GONE);
		}

		public void show() {
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Finger travel is divided by this. For example, a 90 px drag grows the header by 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListViewListener;
	private TextView mHeaderView;
	public XListViewFooter mFooterView;
	private int mHeaderHeight;
	/**
	 * -1 means no gesture is in progress. It is reset on every action other than down and move.
	 */
	private float mLastY = -1;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad = true;
	private boolean mPullRefreshing = false;
	private boolean mPullLoading = false;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// The release threshold is 60 dp in pixels. For example, density 3 gives 180 px.
		mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderView.setText("下拉刷新");
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		// Added as a non-selectable header, so it never counts as a clickable data row.
		addHeaderView(mHeaderView, null, false);
		mFooterView = new XListViewFooter(context);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag ignores repeat taps until stopLoadMore clears it.
				if (mEnablePullLoad && !mPullLoading && mListViewListener != null) {
					mPullLoading = true;
					mFooterView.setText("正在加载...");
					mListViewListener.onLoadMore();
				}
			}
		});
		addFooterView(mFooterView, null, false);
	}

	/**
	 * This only gates new touch handling. A refresh already running stays locked until
	 * stopRefresh.
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			mFooterView.show();
		} else {
			mFooterView.hide();
		}
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/**
	 * Must follow every onRefresh call. It collapses the header and allows the next pull.
	 */
	public void stopRefresh() {
		mPullRefreshing = false;
		mHeaderView.setText("下拉刷新");
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterView.setText("加载更多");
	}

	private void setHeaderHeight(int height) {
		// Clamped so an upward drag can't make the height negative.
		mHeaderView.getLayoutParams().height = Math.max(height, 0);
		mHeaderView.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaY is positive when moving down. Raw coordinates keep it independent of the
			// list's own scrolling.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeaderView.getLayoutParams().height;
			// Only reacts at the top of the list. Upward moves count only while the header is
			// already open, so normal upward scrolling is left alone.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0 && (deltaY > 0 || height > 0)) {
				// For example, at height 150 a 54 px move adds 30, giving 180.
				setHeaderHeight(height + (int) (deltaY / OFFSET_RADIO));
				mHeaderView.setText(mHeaderView.getLayoutParams().height > mHeaderHeight ? "松开刷新" : "下拉刷新");
			}
			break;
		default:
			// Up, cancel and any other action land here. A header taller than the threshold starts
			// a refresh and is held at the threshold height. Otherwise the header collapses,
			// unless a refresh is still running.
			mLastY = -1;
			if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getLayoutParams().height > mHeaderHeight) {
				mPullRefreshing = true;
				setHeaderHeight(mHeaderHeight);
				mHeaderView.setText("正在刷新...");
				if (mListViewListener != null) {
					mListViewListener.onRefresh();
				}
			} else if (!mPullRefreshing) {
				setHeaderHeight(0);
			}
			break;
		}
		// Always passed on to ListView so that scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}
}
