package com.teltavia.dianjiang.activity.webview;

import com.teltavia.dianjiang.activity.BaseWebActivity;

/**
 * 生活服务
 */
public class BottomLifeWebView extends BaseWebActivity {
}
