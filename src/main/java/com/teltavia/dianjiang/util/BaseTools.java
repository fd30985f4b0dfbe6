/*
 * Keeps one lazily created shared BaseTools and shows short toasts through it.
 */
package com.teltavia.dianjiang.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 功能：常用工具
 */
public class BaseTools {

    private static BaseTools instance;

    /**
     * Synchronized so that two threads calling this first cannot each create their own instance.
     */
    public static synchronized BaseTools getInstance() {
        if (instance == null) {
            instance = new BaseTools();
        }
        return instance;
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
