/*
 * Binds a list of AppListItemData to rows showing an icon, a name and a download button. getView
 * reuses a recycled row or inflates a new one, fills in the row's views, and wires the button.
 * When tapped, the button builds a download address from the item's id and token and opens it with
 * an ACTION_VIEW intent.
 */
package cn.lorvaria.yinyangbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.yinyangbox.MainApplication;
import cn.lorvaria.yinyangbox.R;
import cn.lorvaria.yinyangbox.data.AppListItemData;

import java.util.List;

public class PhoneassistAdatper extends BaseAdapter {
	private Context context;
	private List<AppListItemData> list;

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list view asks for no rows.
		return list != null ? list.size() : 0;
	}

	public PhoneassistAdatper(Context context, List<AppListItemData> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row index, so it does not follow an item if the list changes order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View holder = convertView;
		// The list is not null-checked here, but getView is only reached when getCount reported
		// rows, which needs a non-null list.
		final AppListItemData data = list.get(position);
		// convertView is a recycled row of the same layout, so only a null one needs inflating;
		// every view is then rebound below.
		if (holder == null) {
			holder = View.inflate(context, R.layout.app_list_item_view, null);
		}
		ImageView icon = ViewHolder.get(holder,R.id.app_list_item_ico_img);
		TextView txtAppName = ViewHolder.get(holder, R.id.app_list_item_name_text1);
		txtAppName.setText(data.getName());
		Button xiazai = ViewHolder.get(holder, R.id.download_btn_xiazai);
		// With no image URL the icon shows the placeholder, not a recycled row's earlier icon.
		if (data.getImageUrl() != null) {
			MainApplication.IMAGE_CACHE.get(data.getImageUrl(), icon);
		} else {
			icon.setImageResource(R.drawable.placeholder);
		}
		// The listener is replaced on each bind, so a recycled button never keeps the previous
		// item's data.
		XiaZai(data,xiazai);
		return holder;
	}

	// Opens the app's download link in an external viewer when the button is tapped
	private void XiaZai(final AppListItemData data,Button xiazai) {
		xiazai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(getDownloadUrl(data.getId(), data.getToken()));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}
		});
		
	}

	/**
	 * The id and token are appended to the query unencoded. For example, id 42 with token "abc"
	 * ends the address with "&aid=42&token=abc".
	 */
	public static String getDownloadUrl(int id,String token) {
		return "https://marketapi.appstore.example/index.php?m=android&a=download&aid="+id+"&token="+token;
	}
}
