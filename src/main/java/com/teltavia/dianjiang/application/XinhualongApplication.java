/*
 * Runs the process-wide setup. It stores itself as the singleton, then initializes xUtils and
 * Universal Image Loader with the default configuration, loads the shared font from assets and
 * fills the local database. It also keeps a list of activities that callers add and remove
 * themselves.
 */
package com.teltavia.dianjiang.application;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teltavia.dianjiang.db.DBInitDatas;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化网络、图片加载、字体和本地数据，记录打开的界面
 */
public class XinhualongApplication extends Application {

	private static XinhualongApplication instance;

	/**
	 * 全局字体，CustomFontTextView使用
	 */
	public static Typeface TypeFaceFounder;

	private List<Activity> activityList = new ArrayList<Activity>();

	public static XinhualongApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance works for any code run by the initializations below.
		instance = this;
		x.Ext.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		TypeFaceFounder = Typeface.createFromAsset(getAssets(), "fonts/founder.ttf");
		new DBInitDatas(this).initDB();
	}

	/**
	 * Duplicates are kept. removeActivity drops only the first matching entry.
	 */
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}
}
