package cn.lorvaria.yinyangbox.util;

import android.view.View;

/**
 * Shrinks a pressed view and springs it back, then hands the click on.
 */
public class ButtonClickAnimationUtil {

	public interface ClickAnimation {
		void onClick(View v);
	}

	public static void animateClickView(final View v, final ClickAnimation clickAnimation) {
		// The click is handed on only after both 100 ms halves, about 200 ms after the press.
		v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(new Runnable() {

			@Override
			public void run() {
				v.animate().scaleX(1f).scaleY(1f).setDuration(100).withEndAction(new Runnable() {

					@Override
					public void run() {
						clickAnimation.onClick(v);
					}
				});
			}
		});
	}
}
