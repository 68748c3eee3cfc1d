/*
 * Supplies a two-tab pager with a RecGiftFragment at position 0 and a LatestGiftFragment at
 * position 1. Each is created on its first request and then reused.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.LatestGiftFragment;
import cn.lorvaria.yinyangbox.fragment.RecGiftFragment;

public class PagerSlidingTabGiftdapter extends FragmentPagerAdapter {
	private final String[] titles = {"热门推荐", "最新礼包"};
	private RecGiftFragment recGiftFragment;
	private LatestGiftFragment latestGiftFragment;
	
	public PagerSlidingTabGiftdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// The two positions hold different fragment classes, so each needs its own field, and
		// neither takes any arguments.
		switch (position) {
		case 0:
			if (recGiftFragment == null) {
				recGiftFragment = new RecGiftFragment();
			}
			return recGiftFragment;
		case 1:
			if (latestGiftFragment == null) {
				latestGiftFragment = new LatestGiftFragment();
			}
			return latestGiftFragment;
		default:
			return null;
		}
	}

}
