/*
 * Supplies two tabbed pages, each a VideosFragment whose integer argument goes through its
 * constructor. Each is built once per position and cached.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.VideosFragment;

public class PagerSlidingTabVideosdapter extends FragmentPagerAdapter {
	private final String[] titles = {"全部视频", "娱乐视频"};
	private VideosFragment videosFragment0;
	private VideosFragment videosFragment1;
	
	public PagerSlidingTabVideosdapter(FragmentManager fm) {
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
			if (videosFragment0 == null) {
				// Unlike the other cases, the two ids here are not evenly spaced: position 0 gets
				// 3709 and position 1 gets 35414.
				videosFragment0 = new VideosFragment(3709);
			}
			return videosFragment0;
		case 1:
			if (videosFragment1 == null) {
				videosFragment1 = new VideosFragment(35414);
			}
			return videosFragment1;
		default:
			return null;
		}
	}

}
