/*
 * Supplies three tabbed pages, each a DataFragment given a "typeid" argument through a Bundle.
 * Labels and the count come from titles. Each page is built once on demand and cached per
 * position.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.DataFragment;

public class PagerSlidingTabSSadapter extends FragmentPagerAdapter {
	/**
	 * Three labels, matching the three cases in getItem. Adding a tab means adding both a label
	 * and a case.
	 */
	private final String[] titles = {"R级", "SR级", "SSR级"};
	private DataFragment dataFragment0;
	private DataFragment dataFragment1;
	private DataFragment dataFragment2;
	
	public PagerSlidingTabSSadapter(FragmentManager fm) {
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
			if (dataFragment0 == null) {
				dataFragment0 = new DataFragment();
				Bundle bundle = new Bundle();
				// The ids step by two from 38084, giving position 1 38086 and position 2 38088.
				bundle.putInt("typeid", 38084);
				dataFragment0.setArguments(bundle );
			}
			
			return dataFragment0;
		case 1:
			if (dataFragment1 == null) {
				dataFragment1 = new DataFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 38086);
				dataFragment1.setArguments(bundle );
			}
			return dataFragment1;
		case 2:
			if (dataFragment2 == null) {
				dataFragment2 = new DataFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 38088);
				dataFragment2.setArguments(bundle );
			}
			return dataFragment2;

		default:
			return null;
		}
	}

}
