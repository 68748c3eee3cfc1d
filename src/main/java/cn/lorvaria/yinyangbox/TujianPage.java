/*
 * Shows a DataFragment for the sid extra, with a keyword box above it. Each tap on the search
 * button asks that same fragment to reload with the typed keyword.
 */
package cn.lorvaria.yinyangbox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import cn.lorvaria.yinyangbox.fragment.DataFragment;

/**
 * An article grid with a keyword search: extras sid (the typeid) and title.
 */
public class TujianPage extends FragmentActivity {
	/**
	 * Kept so that the click handler reaches the fragment created in onCreate.
	 */
	private DataFragment dataFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		setContentView(R.layout.tujian_page);
		dataFragment = new DataFragment(getIntent().getIntExtra("sid", 0));
		getSupportFragmentManager().beginTransaction().replace(R.id.tujian_content, dataFragment).commit();
		final EditText keyword = findViewById(R.id.tujian_keyword);
		findViewById(R.id.tujian_search).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dataFragment.initData(keyword.getText().toString());
			}
		});
	}
}
