package com.teltavia.dianjiang.activity;

/**
 * 段子详情
 */
public class SatinDetailActivity extends BaseWebActivity {
}
