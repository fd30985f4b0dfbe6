package com.teltavia.dianjiang.activity;

/**
 * 专题
 */
public class NewDetailZhuanTiActivity_AndroidCreate extends BaseWebActivity {
}
