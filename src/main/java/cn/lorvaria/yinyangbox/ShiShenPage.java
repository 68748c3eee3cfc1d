/*
 * Inflates a tab page and fills its pager from createAdapter, which gives PagerSlidingTabSSadapter
 * here.
 */
package cn.lorvaria.yinyangbox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.lorvaria.yinyangbox.adapter.PagerSlidingTabSSadapter;

/**
 * The shikigami page: R, SR and SSR tabs under a title strip.
 */
public class ShiShenPage extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_page);
		((ViewPager) findViewById(R.id.tab_pager)).setAdapter(createAdapter(getSupportFragmentManager()));
	}

	/**
	 * onCreate calls this after setContentView, so an override can read the intent and set the
	 * title, as SectionPage does.
	 */
	protected FragmentPagerAdapter createAdapter(FragmentManager fm) {
		return new PagerSlidingTabSSadapter(fm);
	}
}
