/*
 * Shows the page at the weburl extra in a GameLiveFragment that fills the window, with the
 * webtitle extra as the title.
 */
package cn.lorvaria.yinyangbox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.lorvaria.yinyangbox.fragment.GameLiveFragment;

/**
 * A web page under its title: extras webtitle and weburl.
 */
public class GGWebActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("webtitle"));
		// This runs only on a fresh start, because after a restore the fragment manager brings
		// back the earlier fragment and a second add would stack another page.
		if (savedInstanceState == null) {
			GameLiveFragment fragment = new GameLiveFragment();
			Bundle bundle = new Bundle();
			bundle.putString("url", getIntent().getStringExtra("weburl"));
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
