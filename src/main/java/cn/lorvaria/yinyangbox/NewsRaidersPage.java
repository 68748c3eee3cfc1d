package cn.lorvaria.yinyangbox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.lorvaria.yinyangbox.fragment.DataFragment;

/**
 * An article grid under its title: extras typeid, type (the list query's parameter) and title.
 */
public class NewsRaidersPage extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		// Only on a fresh start, since a restore brings the fragment back.
		if (savedInstanceState == null) {
			DataFragment fragment = new DataFragment(getIntent().getIntExtra("typeid", 0));
			// "typename" names the list query's parameter, for example "typeid".
			fragment.getArguments().putString("typename", getIntent().getStringExtra("type"));
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
