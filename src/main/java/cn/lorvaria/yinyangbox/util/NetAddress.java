package cn.lorvaria.yinyangbox.util;

import cn.lorvaria.yinyangbox.data.NewsRaiders;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the guide API's answers into data objects.
 */
public class NetAddress {

	/**
	 * The items of a list answer's "data" array; a malformed answer gives the items read before the fault.
	 */
	public static List<NewsRaiders> getTujianData(JSONObject response) {
		List<NewsRaiders> list = new ArrayList<NewsRaiders>();
		try {
			// A missing "data" array gives an empty list.
			JSONArray data = response.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				// aid, title and litpic are all required. A missing one stops reading at that
				// item.
				list.add(new NewsRaiders(item.getInt("aid"), item.getString("title"), item.getString("litpic")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
