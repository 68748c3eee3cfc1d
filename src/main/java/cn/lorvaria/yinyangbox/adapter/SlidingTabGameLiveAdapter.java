/*
 * Supplies three tabbed pages, each a GameLiveFragment given a web address as its "url" argument.
 * Labels and the count come from titles. Each page is built on first request and cached in its
 * field.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.GameLiveFragment;

public class SlidingTabGameLiveAdapter extends FragmentPagerAdapter {
	/**
	 * Each label must sit at the same index as the case in getItem that supplies its address.
	 */
	private final String[] titles = {"触手", "斗鱼", "虎牙"};
	private GameLiveFragment  fragment0;
	private GameLiveFragment  fragment1;
	private GameLiveFragment  fragment2;
	public SlidingTabGameLiveAdapter(FragmentManager fm) {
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
			if (fragment0 == null) {
				fragment0 = new GameLiveFragment();
				Bundle bundle = new Bundle();
				// Only a string "url" argument is passed here, not the integer "typeid" used by
				// the other adapters.
				bundle.putString("url","http://chushou.tv/gamezone/tcsdzz.htm");
				fragment0.setArguments(bundle );
			}
			return fragment0;
		case 1:
			if (fragment1 == null) {
				fragment1 = new GameLiveFragment();
				Bundle bundle = new Bundle();
				bundle.putString("url","https://m.douyu.com/roomlists/phone");
				fragment1.setArguments(bundle );
			}
			return fragment1;
		case 2:
			if (fragment2 == null) {
				fragment2 = new GameLiveFragment();
				Bundle bundle = new Bundle();
				bundle.putString("url","http://m.huya.com/g/2530");
				fragment2.setArguments(bundle );
			}
			return fragment2;
		default:
			return null;
		}
	}

}
