package cn.lorvaria.yinyangbox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Template for fragments: onCreateView calls the four hooks in a fixed order, and later hooks may
 * rely on views found by initView.
 */
public abstract class BaseFragment extends Fragment {

	public View v;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run first so v is set before initView looks up child views in it.
		v = loadLayout();
		initView();
		setView();
		initListen();
		return v;
	}
	
	public abstract View loadLayout();
	
	public abstract void initView();
	
	public abstract void setView();
	
	public abstract void initListen();
}
