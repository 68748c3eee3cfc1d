// Stand-in for Umeng's analytics agent, an outside analytics service: it reports nothing and
// only lets the app's calls run.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
