package cn.lorvaria.yinyangbox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.GameLiveFragment;

/**
 * Each tab holds the live-stream page URL of a different site, passed under "url".
 */
public class SlidingTabGameLiveAdapter extends FragmentPagerAdapter {
	private final String[] titles = {"触手", "斗鱼", "虎牙"};
	private GameLiveFragment  frament0;
	private GameLiveFragment  frament1;
	private GameLiveFragment  frament2;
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
		// Each fragment gets its URL in an argument Bundle on first request and is then reused,
		// and positions past 2 return null.
		switch (position) {
		case 0:
			if (frament0 == null) {
				frament0 = new GameLiveFragment();
				Bundle bundle = new Bundle();
				bundle.putString("url","http://chushou.tv/gamezone/tcsdzz.htm");
				frament0.setArguments(bundle );
			}
			return frament0;
		case 1:
			if (frament1 == null) {
				frament1 = new GameLiveFragment();
				Bundle bundle = new Bundle();
				bundle.putString("url","https://m.douyu.com/roomlists/phone");
				frament1.setArguments(bundle );
			}
			return frament1;
		case 2:
			if (frament2 == null) {
				frament2 = new GameLiveFragment();
				Bundle bundle = new Bundle();
				bundle.putString("url","http://m.huya.com/g/2530");
				frament2.setArguments(bundle );
			}
			return frament2;
		default:
			return null;
		}
	}

}
