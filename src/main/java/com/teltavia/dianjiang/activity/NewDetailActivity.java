package com.teltavia.dianjiang.activity;

/**
 * 新闻详情
 */
public class NewDetailActivity extends BaseWebActivity {
}
