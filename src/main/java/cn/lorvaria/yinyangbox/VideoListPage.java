package cn.lorvaria.yinyangbox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.lorvaria.yinyangbox.fragment.VideosFragment;

/**
 * The videos of one typeid under its title: extras sid and title.
 */
public class VideoListPage extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		// Only on a fresh start. A missing sid gives typeid 0.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideosFragment(getIntent().getIntExtra("sid", 0))).commit();
		}
	}
}
