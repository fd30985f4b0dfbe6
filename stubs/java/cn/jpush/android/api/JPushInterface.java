package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service client, which is not served by any package registry.
 * It only offers the two calls the app makes; no push messages are received.
 */
public class JPushInterface {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
