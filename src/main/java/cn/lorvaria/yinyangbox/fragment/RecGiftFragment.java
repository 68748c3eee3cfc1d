/*
 * Fetches one page of 20 gift packs in the order that order() names, shows them in a grid and then
 * hides the loading hint. A tap opens the pack in NewsDetailActivity. LatestGiftFragment overrides
 * only order().
 */
package cn.lorvaria.yinyangbox.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.lorvaria.yinyangbox.MainApplication;
import cn.lorvaria.yinyangbox.NewsDetailActivity;
import cn.lorvaria.yinyangbox.R;
import cn.lorvaria.yinyangbox.adapter.TujianAdapter;
import cn.lorvaria.yinyangbox.data.NewsRaiders;
import cn.lorvaria.yinyangbox.util.NetAddress;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Gift packs, the most taken first; a click opens the pack's page.
 */
public class RecGiftFragment extends BaseFragment {
	private GridView gridView;

	/** The gift list's order: "hot" here. */
	protected String order() {
		return "hot";
	}

	@Override
	public View loadLayout() {
		return View.inflate(getActivity(), R.layout.shiyong_list, null);
	}

	@Override
	public void initView() {
		gridView = v.findViewById(R.id.grid_tongyong);
	}

	@Override
	public void setView() {
		// Only page 1 is ever requested here. order() fills the order parameter, for example
		// order=hot&pageSize=20&page=1.
		String url = "http://api.guidebox.example/index.php?m=Gift&a=lists&order=" + order() + "&pageSize=20&page=1";
		MainApplication.queue.add(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// getTujianData yields the items read before any parse fault, so a malformed
				// answer still shows a grid, possibly an empty one.
				gridView.setAdapter(new TujianAdapter(getActivity(), NetAddress.getTujianData(response)));
				gridView.setVisibility(View.VISIBLE);
				// The grid appears and the hint goes only when a response arrives.
				v.findViewById(R.id.loading_tishi).setVisibility(View.GONE);
			}
		}, null));
	}

	@Override
	public void initListen() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition returns the adapter's NewsRaiders, and its aid, title and
				// picture travel in the detail intent.
				NewsDetailActivity.open(getActivity(), (NewsRaiders) gridView.getItemAtPosition(position));
			}
		});
	}
}
