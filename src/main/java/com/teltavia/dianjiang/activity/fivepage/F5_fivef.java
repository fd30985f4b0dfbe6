package com.teltavia.dianjiang.activity.fivepage;

import android.support.v4.app.Fragment;

/**
 * 底部菜单第5页（未使用）
 */
public class F5_fivef extends Fragment {
}
