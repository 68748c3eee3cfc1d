/*
 * Shows one article. The title and picture come from the intent extras at once, and the body is
 * fetched from the guide API by aid and rendered from HTML when it arrives. open builds the intent
 * those extras come from.
 */
package cn.lorvaria.yinyangbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import cn.lorvaria.yinyangbox.data.NewsRaiders;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * One article: its title, picture and body: extras aid, title and litpic.
 */
public class NewsDetailActivity extends Activity {

	/** Opens the page of the article or gift pack data. */
	public static void open(Context context, NewsRaiders data) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("aid", data.getAid());
		intent.putExtra("title", data.getTitle());
		intent.putExtra("litpic", data.getLitpic());
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		setContentView(R.layout.news_detail);
		// The picture goes through the shared cache, so the placeholder stays until the picture
		// loads.
		MainApplication.IMAGE_CACHE.get(getIntent().getStringExtra("litpic"), findViewById(R.id.detail_img));
		final TextView body = findViewById(R.id.detail_body);
		// A missing aid extra becomes 0 in the query.
		String url = "http://api.guidebox.example/index.php?m=Article&a=show&aid=" + getIntent().getIntExtra("aid", 0);
		MainApplication.queue.add(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// optString gives an empty value when the answer has no body field, so the text
				// stays blank instead of raising.
				body.setText(Html.fromHtml(response.optString("body")));
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A network or parse failure puts the failure text where the body goes, and the
				// title and picture stay.
				body.setText("加载失败");
			}
		}));
	}
}
