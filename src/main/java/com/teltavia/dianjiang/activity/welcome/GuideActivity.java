/*
 * Hosts the guide fragment in the flGuide container. It is added only on a fresh start, since
 * after recreation the fragment manager restores it itself.
 */
package com.teltavia.dianjiang.activity.welcome;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.teltavia.dianjiang.R;

/**
 * 启动界面：显示引导页GuideFragment4
 */
public class GuideActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.flGuide, new GuideFragment4()).commit();
		}
	}
}
