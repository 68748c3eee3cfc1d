/*
 * Supplies five tabbed pages, each a DataFragment that reads an integer "typeid" from its argument
 * Bundle. Labels and the page count come from titles. getItem builds each page on its first
 * request, attaches its arguments, and caches it in a field for later requests.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.DataFragment;

public class PagerSlidingTabDatadapter extends FragmentPagerAdapter {
	/**
	 * Must have the same length as the number of cases in getItem, because the pager uses it for
	 * the page count.
	 */
	private final String[] titles = {"防御设施", "资源设施", "兵种", "支持设施", "攻击道具"};
	private DataFragment dataFragment0;
	private DataFragment dataFragment1;
	private DataFragment dataFragment2;
	private DataFragment dataFragment3;
	private DataFragment dataFragment4;
	public PagerSlidingTabDatadapter(FragmentManager fm) {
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
		// The ids run 3714 + position. For example, position 2 gets 3716 and position 4 gets 3718.
		switch (position) {
		case 0:
			if (dataFragment0 == null) {
				dataFragment0 = new DataFragment();
				// The id goes in through the argument Bundle rather than a constructor. It is set
				// right after construction, before the fragment is handed to the pager.
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 3714);
				dataFragment0.setArguments(bundle );
			}
			return dataFragment0;
		case 1:
			if (dataFragment1 == null) {
				dataFragment1 = new DataFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 3715);
				dataFragment1.setArguments(bundle );
			}
			return dataFragment1;
		case 2:
			if (dataFragment2 == null) {
				dataFragment2 = new DataFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 3716);
				dataFragment2.setArguments(bundle );
			}
			return dataFragment2;
		case 3:
			if (dataFragment3 == null) {
				dataFragment3 = new DataFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 3717);
				dataFragment3.setArguments(bundle );
			}
			return dataFragment3;
		case 4:
			if (dataFragment4 == null) {
				dataFragment4 = new DataFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 3718);
				dataFragment4.setArguments(bundle );
			}
			return dataFragment4;

		default:
			return null;
		}
	}

}
