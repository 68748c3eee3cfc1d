/*
 * Reuses ShiShenPage's tabbed layout but swaps in the pager adapter of the section picked by the
 * section extra, and sets that section's name as the title.
 */
package cn.lorvaria.yinyangbox;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.yinyangbox.adapter.PagerSlidingTabBZGLdapter;
import cn.lorvaria.yinyangbox.adapter.PagerSlidingTabDatadapter;
import cn.lorvaria.yinyangbox.adapter.PagerSlidingTabGiftdapter;
import cn.lorvaria.yinyangbox.adapter.PagerSlidingTabShiYZLdapter;
import cn.lorvaria.yinyangbox.adapter.PagerSlidingTabVideosdapter;
import cn.lorvaria.yinyangbox.adapter.PagerSlidingTabZhenXTJdapter;
import cn.lorvaria.yinyangbox.adapter.SlidingTabGameLiveAdapter;

/**
 * One of the tabbed sections, picked by the "section" extra, an index into SECTIONS.
 */
public class SectionPage extends ShiShenPage {
	/**
	 * This order fixes both the menu items MainActivity builds and the section numbers that the
	 * switch below maps to adapters.
	 */
	public static final String[] SECTIONS = {"兵种攻略", "数据", "阵型推荐", "实用资料", "视频", "礼包", "直播"};

	@Override
	protected FragmentPagerAdapter createAdapter(FragmentManager fm) {
		int section = getIntent().getIntExtra("section", 0);
		setTitle(SECTIONS[section]);
		switch (section) {
		case 0:
			return new PagerSlidingTabBZGLdapter(fm);
		case 1:
			return new PagerSlidingTabDatadapter(fm);
		case 2:
			return new PagerSlidingTabZhenXTJdapter(fm);
		case 3:
			return new PagerSlidingTabShiYZLdapter(fm);
		case 4:
			return new PagerSlidingTabVideosdapter(fm);
		case 5:
			return new PagerSlidingTabGiftdapter(fm);
		// Section 6 and any other value above 5 fall through to the live adapter. For example,
		// section 6 is titled with the last SECTIONS entry and shows the live tabs.
		default:
			return new SlidingTabGameLiveAdapter(fm);
		}
	}
}
