/*
 * Supplies three tabbed pages, each a ZhenXTJFragment configured through a Bundle holding an
 * integer "typeid" and the string "typeid" under "typename". Labels and the count come from
 * titles. Each page is created on first request and reused afterwards.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.ZhenXTJFragment;

public class PagerSlidingTabZhenXTJdapter extends FragmentPagerAdapter {
	private final String[] titles = {"最新阵型", "防御阵型", "资源岛阵型"};
	/**
	 * Each field holds the page for one position and is filled in the first time that position is
	 * requested.
	 */
	private ZhenXTJFragment zhenXTJFragment0;
	private ZhenXTJFragment zhenXTJFragment1;
	private ZhenXTJFragment zhenXTJFragment2;
	
	public PagerSlidingTabZhenXTJdapter(FragmentManager fm) {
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
		switch (position) {
		case 0:
			if (zhenXTJFragment0 == null) {
				zhenXTJFragment0 = new ZhenXTJFragment();
				Bundle bundle = new Bundle();
				// The ids are not in ascending order by position: position 0 gets 6274, position 1
				// gets 6271, and position 2 gets 6273. They must stay paired with the titles at
				// the same index.
				bundle.putInt("typeid", 6274);
				bundle.putString("typename","typeid");
				zhenXTJFragment0.setArguments(bundle );
			}
			
			return zhenXTJFragment0;
		case 1:
			if (zhenXTJFragment1 == null) {
				zhenXTJFragment1 = new ZhenXTJFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 6271);
				bundle.putString("typename","typeid");
				zhenXTJFragment1.setArguments(bundle );
			}
			
			return zhenXTJFragment1;
		case 2:
			if (zhenXTJFragment2 == null) {
				zhenXTJFragment2 = new ZhenXTJFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 6273);
				bundle.putString("typename","typeid");
				zhenXTJFragment2.setArguments(bundle );
			}
			
			return zhenXTJFragment2;

		default:
			return null;
		}
	}

}
