package cn.lorvaria.yinyangbox;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's one request queue and its picture cache.
 */
public class MainApplication extends Application {
	/**
	 * Set in onCreate, before any activity runs. It is null until then.
	 */
	public static RequestQueue queue;
	public static final ImageCache IMAGE_CACHE = new ImageCache();

	@Override
	public void onCreate() {
		super.onCreate();
		queue = Volley.newRequestQueue(this);
		// The loader needs the queue, so it is made after the queue. Until then get has no loader.
		IMAGE_CACHE.loader = new ImageLoader(queue, IMAGE_CACHE);
	}

	/**
	 * Pictures by URL, kept in memory once loaded.
	 */
	public static class ImageCache implements ImageLoader.ImageCache {
		/**
		 * Entries are only added, never removed, while the process lives.
		 */
		private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
		private ImageLoader loader;

		/** Shows the placeholder in view until the picture at url arrives, then the picture. */
		public void get(String url, ImageView view) {
			// The same placeholder shows while loading and after an error.
			loader.get(url, ImageLoader.getImageListener(view, R.drawable.placeholder, R.drawable.placeholder));
		}

		@Override
		public Bitmap getBitmap(String url) {
			return bitmaps.get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			bitmaps.put(url, bitmap);
		}
	}
}
