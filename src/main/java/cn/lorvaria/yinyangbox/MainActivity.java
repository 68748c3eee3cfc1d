/*
 * Opens on the GudegFragmentone home screen and offers each SECTIONS entry in the options menu.
 * Picking an entry opens SectionPage with that entry's position as its section extra.
 */
package cn.lorvaria.yinyangbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import cn.lorvaria.yinyangbox.fragment.GudegFragmentone;

/**
 * The launcher: the home menu, and the tabbed sections in the options menu.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GudegFragmentone()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < SectionPage.SECTIONS.length; i++) {
			// The item id equals the array index, so onOptionsItemSelected can pass getItemId
			// straight through as the index that SectionPage reads back.
			menu.add(Menu.NONE, i, i, SectionPage.SECTIONS[i]);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent(this, SectionPage.class);
		intent.putExtra("section", item.getItemId());
		startActivity(intent);
		return true;
	}
}
