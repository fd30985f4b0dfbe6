/*
 * Loads the "columnsUrl" argument in a WebView with JavaScript on, and that WebView is the whole
 * view. It publishes itself in the static instance so other code can pause and resume the page.
 * The instance is cleared only when the fragment that set it loses its view.
 */
package com.teltavia.dianjiang.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.teltavia.dianjiang.activity.BaseFragement;

/**
 * 功能：链接栏目，在WebView中打开栏目的columnsUrl
 */
public class NomalLinkFragment extends BaseFragement {

    //正在显示的链接栏目
    public static NomalLinkFragment instance;

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the page starts loading, so instance holds whichever link fragment last built
        // its view, even while an older one is still attached.
        instance = this;
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // The fragment must be created with arguments. A missing "columnsUrl" key yields null
        // here.
        webView.loadUrl(getArguments().getString("columnsUrl"));
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check stops an older link fragment's teardown from clearing a newer fragment that
        // has already replaced it in instance.
        if (instance == this) {
            instance = null;
        }
    }

    //暂停页面（停止声音）
    public void stopVoice() {
        // Needs onCreateView to have run first, because webView is null until then.
        // WebView.onPause pauses the page's processing, including media.
        webView.onPause();
    }

    //恢复页面
    public void openVoice() {
        webView.onResume();
    }
}
