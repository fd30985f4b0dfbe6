package com.teltavia.dianjiang.activity;

/**
 * 直播
 */
public class DirectSeedingActivity extends BaseWebActivity {
}
