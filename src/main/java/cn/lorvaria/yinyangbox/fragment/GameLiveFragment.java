/*
 * Shows a WebView that loads the url argument. The plain WebViewClient keeps clicked links inside
 * this view instead of handing them to another app.
 */
package cn.lorvaria.yinyangbox.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page, the "url" argument, whose links open inside it.
 */
public class GameLiveFragment extends BaseFragment {
	private WebView webView;

	@Override
	public View loadLayout() {
		return new WebView(getActivity());
	}

	@Override
	public void initView() {
		webView = (WebView) v;
	}

	@Override
	public void setView() {
		webView.loadUrl(getArguments().getString("url"));
	}

	@Override
	public void initListen() {
		webView.setWebViewClient(new WebViewClient());
	}
}
