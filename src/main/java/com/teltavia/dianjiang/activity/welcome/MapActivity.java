package com.teltavia.dianjiang.activity.welcome;

import com.teltavia.dianjiang.activity.BaseWebActivity;

/**
 * 我的位置
 */
public class MapActivity extends BaseWebActivity {
}
