/*
 * Fetches the app market's list once on create and shows each entry of its data array as a row
 * through PhoneassistAdatper. A failed request replaces the whole screen with a failure text.
 */
package cn.lorvaria.yinyangbox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.yinyangbox.adapter.PhoneassistAdatper;
import cn.lorvaria.yinyangbox.data.AppListItemData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recommended apps from the app market, each with a download button.
 */
public class PhoneassistCollection extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is the whole content view, so the error path can swap it out with
		// setContentView.
		final ListView listView = new ListView(this);
		setContentView(listView);
		String url = "http://marketapi.appstore.example/index.php?m=android&a=lists";
		MainApplication.queue.add(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				List<AppListItemData> list = new ArrayList<AppListItemData>();
				// A JSONException ends the loop but keeps the rows read so far. For example, a bad
				// fourth entry leaves three rows, and a missing data array leaves none.
				try {
					JSONArray data = response.getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						JSONObject app = data.getJSONObject(i);
						list.add(new AppListItemData(app.getInt("id"), app.getString("name"), app.getString("icon"), app.getString("token")));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The adapter is set after the try, so a malformed answer still gives a list view,
				// possibly an empty one.
				listView.setAdapter(new PhoneassistAdatper(PhoneassistCollection.this, list));
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				TextView failure = new TextView(PhoneassistCollection.this);
				failure.setText("加载失败");
				setContentView(failure);
			}
		}));
	}
}
