/*
 * Adapts a list of NewsRaiders to a grid. It inflates tujian_item rows and fills each one with the
 * item's title and its picture from the shared image cache.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.yinyangbox.MainApplication;
import cn.lorvaria.yinyangbox.R;
import cn.lorvaria.yinyangbox.data.NewsRaiders;

import java.util.List;

/**
 * Grid of articles: each item's picture and title.
 */
public class TujianAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds the caller's list itself, so later changes to it show once the adapter is notified.
	 */
	private List<NewsRaiders> list;

	public TujianAdapter(Context context, List<NewsRaiders> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow the list order rather than the aid.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View holder = convertView;
		NewsRaiders data = list.get(position);
		// A recycled row is reused as it is. ViewHolder keeps the row's children in its tag, so
		// each row view looks them up only once.
		if (holder == null) {
			holder = View.inflate(context, R.layout.tujian_item, null);
		}
		ImageView pic = ViewHolder.get(holder, R.id.tujian_item_img);
		TextView title = ViewHolder.get(holder, R.id.tujian_item_title);
		title.setText(data.getTitle());
		// This is set on every bind, recycled rows included, so a reused row is pointed at this
		// item's picture.
		MainApplication.IMAGE_CACHE.get(data.getLitpic(), pic);
		return holder;
	}
}
