/*
 * Supplies two tabbed pages, each a ZhenXTJFragment configured by two Bundle arguments: an integer
 * "typeid" and a string "typename". Pages are created on first request and then reused from their
 * fields.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.ZhenXTJFragment;

public class PagerSlidingTabShiYZLdapter extends FragmentPagerAdapter {
	private final String[] titles = {"新手入门", "高手攻略"};
	private ZhenXTJFragment zhenXTJFragment0;
	private ZhenXTJFragment zhenXTJFragment1;
	
	public PagerSlidingTabShiYZLdapter(FragmentManager fm) {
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
				bundle.putInt("typeid", 1963);
				// Both pages here pass "arcenumid" under "typename". The other adapter that builds
				// ZhenXTJFragment passes "typeid" instead, so the same fragment class receives a
				// different "typename" value from each adapter.
				bundle.putString("typename","arcenumid");
				zhenXTJFragment0.setArguments(bundle );
			}
			
			return zhenXTJFragment0;
		case 1:
			if (zhenXTJFragment1 == null) {
				zhenXTJFragment1 = new ZhenXTJFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("typeid", 1965);
				bundle.putString("typename","arcenumid");
				zhenXTJFragment1.setArguments(bundle );
			}
			
			return zhenXTJFragment1;

		default:
			return null;
		}
	}

}
