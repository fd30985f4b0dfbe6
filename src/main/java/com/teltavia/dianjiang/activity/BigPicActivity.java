package com.teltavia.dianjiang.activity;

/**
 * 图集
 */
public class BigPicActivity extends BaseWebActivity {
}
