package com.teltavia.dianjiang.activity;

/**
 * 外链
 */
public class ChainWebView extends BaseWebActivity {
}
