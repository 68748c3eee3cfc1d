package cn.lorvaria.yinyangbox.util;

import android.view.View;

/**
 * Brings a page in with a switch animation.
 */
public class SwitchAnimationUtil {

	public enum AnimationType {
		FLIP_HORIZON
	}

	public void startAnimation(View view, AnimationType type) {
		// FLIP_HORIZON: the page turns in about its vertical axis.
		view.setRotationY(90f);
		// Turns from 90°, edge on, to 0°, flat, over 500 ms.
		view.animate().rotationY(0f).setDuration(500);
	}
}
