package cn.lorvaria.yinyangbox.fragment;

import android.annotation.SuppressLint;

/**
 * The article grid of the typeid it is given.
 */
@SuppressLint("ValidFragment")
public class NewsListPageFragment extends DataFragment {

	/**
	 * There is no no-argument constructor, hence the lint suppression.
	 */
	public NewsListPageFragment(int typeid) {
		super(typeid);
	}
}
