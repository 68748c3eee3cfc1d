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
		if (savedInstanceState == null) {
			DataFragment fragment = new DataFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("typeid", getIntent().getIntExtra("typeid", 0));
			bundle.putString("typename", getIntent().getStringExtra("type"));
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
