/*
 * Supplies the eight pages of a tabbed pager, each a NewsListPageFragment built with its own
 * integer argument. The pager reads the page count and tab labels from the titles array and asks
 * getItem for the page at a given position. Each page is created on its first request and kept in
 * a field, so later requests for the same position return the same instance.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.fragment.NewsListPageFragment;

public class PagerSlidingTabBZGLdapter extends FragmentPagerAdapter {
	/**
	 * getCount returns this array's length, so it must have exactly as many entries as getItem has
	 * cases: eight, for positions 0 to 7.
	 */
	private final String[] titles = {"医师", "重机枪手", "土著勇士", "火箭炮手", "坦克", "步兵", "投弹兵", "烈焰战车"};
	/**
	 * Each of these fields stays null until getItem first asks for its position.
	 */
	private NewsListPageFragment newsListPageFragment0;
	private NewsListPageFragment newsListPageFragment1;
	private NewsListPageFragment newsListPageFragment2;
	private NewsListPageFragment newsListPageFragment3;
	private NewsListPageFragment newsListPageFragment4;
	private NewsListPageFragment newsListPageFragment5;
	private NewsListPageFragment newsListPageFragment6;
	private NewsListPageFragment newsListPageFragment7;
	
	public PagerSlidingTabBZGLdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// position must lie in 0 to 7; any other value makes the array access throw.
		return titles[position];
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Each page's argument is 34754 + 2 × position. For example, position 3 gives 34760, and
		// position 7 gives 34768.
		switch (position) {
		case 0:
			if (newsListPageFragment0 == null) {
				newsListPageFragment0 = new NewsListPageFragment(34754);
			}
			return newsListPageFragment0;
		case 1:
			if (newsListPageFragment1 == null) {
				newsListPageFragment1 = new  NewsListPageFragment(34756);
			}
			return newsListPageFragment1;
		case 2:
			if (newsListPageFragment2 == null) {
				newsListPageFragment2 = new  NewsListPageFragment(34758);
			}
			return newsListPageFragment2;
		case 3:
			if (newsListPageFragment3 == null) {
				newsListPageFragment3 = new  NewsListPageFragment(34760);
			}
			return newsListPageFragment3;
		case 4:
			if (newsListPageFragment4 == null) {
				newsListPageFragment4 = new  NewsListPageFragment(34762);
			}
			return newsListPageFragment4;
		case 5:
			if (newsListPageFragment5 == null) {
				newsListPageFragment5 = new  NewsListPageFragment(34764);
			}
			return newsListPageFragment5;
		case 6:
			if (newsListPageFragment6 == null) {
				newsListPageFragment6 = new  NewsListPageFragment(34766);
			}
			return newsListPageFragment6;
		case 7:
			if (newsListPageFragment7 == null) {
				newsListPageFragment7 = new  NewsListPageFragment(34768);
			}
			return newsListPageFragment7;
		default:
			return null;
		}
	}

}
