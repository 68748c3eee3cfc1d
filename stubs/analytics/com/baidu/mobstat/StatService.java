// Stand-in for Baidu's mobile statistics service, an outside analytics service: it reports
// nothing and only lets the app's calls run.
package com.baidu.mobstat;

import android.support.v4.app.Fragment;

public class StatService {

	public static void onResume(Fragment fragment) {
	}

	public static void onPause(Fragment fragment) {
	}
}
