/*
 * Fills the shared detail screen. After setContentView binds the title and web views by name, it
 * resolves a title and URL from the intent extras and loads the URL in a WebView with JavaScript
 * enabled.
 */
package com.teltavia.dianjiang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.dataclass.NewListItemDataClass;
import com.teltavia.dianjiang.dataclass.SatinDataClass;

/**
 * 详情类界面的共同部分：显示传入内容的标题，在WebView中打开它的链接
 * 内容来自"newscontent"(新闻)、"SatinInfo"(段子)，或"location"标题与"url"/"MyGridViewAdapter2"链接
 */
public class BaseWebActivity extends BaseActivity {

	public TextView tvWebTitle;
	public WebView wvWebContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		String title = getIntent().getStringExtra("location");
		String url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			// The "MyGridViewAdapter2" extra is a fallback, read only when "url" is missing or
			// empty.
			url = getIntent().getStringExtra("MyGridViewAdapter2");
		}
		Object content = getIntent().getSerializableExtra("newscontent");
		if (content instanceof NewListItemDataClass.NewListInfo) {
			title = ((NewListItemDataClass.NewListInfo) content).title;
			url = ((NewListItemDataClass.NewListInfo) content).url;
		}
		// Checked after the news item, so a SatinInfo extra wins when both are present.
		content = getIntent().getSerializableExtra("SatinInfo");
		if (content instanceof SatinDataClass.SatinInfo) {
			title = ((SatinDataClass.SatinInfo) content).title;
			url = ((SatinDataClass.SatinInfo) content).url;
		}
		// Uses the activity's own label when no title was found.
		tvWebTitle.setText(TextUtils.isEmpty(title) ? getTitle() : title);
		wvWebContent.getSettings().setJavaScriptEnabled(true);
		// With no URL the WebView stays blank.
		if (!TextUtils.isEmpty(url)) {
			wvWebContent.loadUrl(url);
		}
	}
}
