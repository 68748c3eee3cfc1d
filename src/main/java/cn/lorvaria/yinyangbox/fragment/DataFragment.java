/*
 * Lists one category's articles in a grid, fetches them page by page from a JSON list API through
 * Volley, and opens an article's detail screen when its item is tapped. onCreateView reads the
 * category from the arguments, finds the views, requests page 1 through initData, and then wires
 * the item click and scroll listeners. Volley callbacks do not touch the views or the list
 * directly. They wrap those updates in a HandlerMission message sent to a handler on the main
 * looper. Paging state lives in pageNo, isIdle, next and searchQuery. initData(keyWord) replaces
 * the list, resets pageNo and stores the keyword so later scroll pages keep it.
 */
package cn.lorvaria.yinyangbox.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.lorvaria.yinyangbox.MainApplication;
import cn.lorvaria.yinyangbox.NewsDetailActivity;
import cn.lorvaria.yinyangbox.R;
import cn.lorvaria.yinyangbox.adapter.TujianAdapter;
import cn.lorvaria.yinyangbox.data.NewsRaiders;
import cn.lorvaria.yinyangbox.util.MessageHandler;
import cn.lorvaria.yinyangbox.util.NetAddress;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class DataFragment extends Fragment {
	/**
	 * Built on the main looper in onCreateView; every list and view change is sent through it as a
	 * HandlerMission.
	 */
	private Handler messageHandler;
    /**
     * The request queue comes from MainApplication and is not created here.
     */
    private RequestQueue mQueue;
	private View view;
	private RelativeLayout loadMoreView;
	private GridView gridView;
	/**
	 * False while a scroll page request is in flight; the success task or the error listener sets
	 * it back to true.
	 */
	private boolean isIdle = true;
	/**
	 * Holds the server's "next" flag from the latest response. If the JSON lacks "next",
	 * getBoolean throws, the exception is only printed, and the previous value stays.
	 */
	private boolean next = true;
	private RelativeLayout noResult;
	private View loadingTishi;
	/**
	 * The last page number requested by scrolling.
	 */
	private int pageNo = 1;
	private int typeid = 0;
	// The list query's parameter: "typeid", or "arcenumid" for the practical guides.
	private String typename;
	// "&keyword=" and the keyword of the search shown, which its later pages keep; empty before a search.
	private String searchQuery = "";
	/**
	 * The adapter's backing list; page results are appended to it.
	 */
	private List<NewsRaiders> tongyongList;
	private TujianAdapter tongyongAdapter;

	/**
	 * onCreateView reads getArguments() without a null check, so a fragment made this way needs
	 * its arguments set before it is shown.
	 */
	public DataFragment() {
	}

	/** Lists the given typeid: its arguments carry it under "typeid". */
	public DataFragment(int typeid) {
		Bundle bundle = new Bundle();
		bundle.putInt("typeid", typeid);
		setArguments(bundle);
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.shiyong_list, container, false);
		messageHandler = new MessageHandler(Looper.getMainLooper());
		mQueue = MainApplication.queue;
		tongyongList = new ArrayList<NewsRaiders>();
		// A view made anew lists from page 1 again.
		pageNo = 1;
		// Defaults to 0 when the arguments have no "typeid".
		typeid = getArguments().getInt("typeid", 0);
		// The int constructor puts no "typename", so fragments made with it query by "typeid".
		typename = getArguments().getString("typename", "typeid");
		// initView must run first, because initData's callback and initClick use the views it
		// finds.
		initView();
		initData();
		initClick();
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			// Paging fires only when the last item is visible, no page request is in flight
			// (isIdle) and the server last reported more pages (next).
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (view.getLastVisiblePosition() == (view.getCount() - 1) && isIdle && next) {
					isIdle = false;
					// pageNo is bumped before the request and stepped back if it fails;
					// from the initial 1 the first scroll asks for page 2.
					pageNo++;
					// Example: typename "typeid", typeid 38080, pageNo 2 and a stored search for
					// abc give "...&pageSize=20&typeid=38080&page=2&keyword=abc".
					String url = "http://api.guidebox.example/index.php?m=Article&a=lists&pageSize=20"+"&"+typename+"="+typeid+"&page=" + pageNo + searchQuery;
			        JsonObjectRequest jor = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
			    		     @Override
			    		     public void onResponse(JSONObject response) {
			    		    	try {
									next = response.getBoolean("next");
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
			    		    	Message message = Message.obtain();
			    		    	message.obj = new MessageHandler.HandlerMission() {
									
									@Override
									public void exec() {

										// Appends rather than replaces, so the grid grows by one
										// page per successful scroll request.
										tongyongList.addAll(NetAddress.getTujianData(response));

										// Once the server reports no further pages, the loading
										// footer is hidden.
										if(!next){
											loadMoreView.setVisibility(View.GONE);
										}
										
										tongyongAdapter.notifyDataSetChanged();
										// Paging reopens only after the page has been added and
										// the adapter notified.
										isIdle = true;
									}
								};
								messageHandler.sendMessage(message);
			    		     }
				            }, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									// Steps back so that the next scroll asks for the same page
									// again.
									pageNo--;
									isIdle = true;
									errorLogView();
								}
							}){
				            	@Override
				            	public RetryPolicy getRetryPolicy() {
				            	// Volley grows the timeout by itself times the multiplier on each
				            	// retry, so with 1.0 it doubles from 2000 to 4000 to 8000 ms, for
				            	// up to 10 retries.
				            	return new DefaultRetryPolicy(2000, 10, 1.0f);
				            	}
				            }; 
				     // Lets Volley keep this response in its cache.
				     jor.setShouldCache(true);
				     mQueue.add(jor);
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

			}
		});
		return view;
	}

	/**
	 * Looks the widgets up in the view inflated by onCreateView, so it cannot run before the
	 * inflate.
	 */
	private void initView() {
		loadMoreView = view.findViewById(R.id.layout_loading);
		gridView = view.findViewById(R.id.grid_tongyong);
		noResult = view.findViewById(R.id.tongyong_none_result_layout);
		loadingTishi = view.findViewById(R.id.loading_tishi);
	}
	
	
	private void initClick() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Passes the adapter's NewsRaiders item at the tapped position to the detail
				// screen.
				NewsDetailActivity.open(getActivity(), (NewsRaiders) gridView.getItemAtPosition(position));

			}
		});
	}

	/**
	 * Requests page 1 without a keyword. Its task appends to tongyongList and builds a fresh
	 * adapter over that same list.
	 */
	public void initData() {
		String url = "http://api.guidebox.example/index.php?m=Article&a=lists&pageSize=20"
				+"&page="+1+"&"+typename+"="+typeid;
        JsonObjectRequest jor = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
    		     @Override
    		     public void onResponse(JSONObject response) {
    		    	try {
						next = response.getBoolean("next");
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
    		    	Message message = Message.obtain();
    		    	message.obj = new MessageHandler.HandlerMission() {
						
						@Override
						public void exec() {
							tongyongList.addAll(NetAddress.getTujianData(response));
							tongyongAdapter = new TujianAdapter(getActivity(), tongyongList);
							// The footer is only made visible when more pages exist and is never
							// hidden here.
							if(next){
								loadMoreView.setVisibility(View.VISIBLE);
							}
		    		    	// An empty first page shows the no-result layout instead of attaching
		    		    	// the adapter.
		    		    	if(!tongyongAdapter.isEmpty()) {
		    		    		gridView.setAdapter(tongyongAdapter);
		    					gridView.setVisibility(View.VISIBLE);
		    					loadingTishi.setVisibility(View.GONE);
		    					noResult.setVisibility(View.GONE);

							}else{
								noResult.setVisibility(View.VISIBLE);
								loadingTishi.setVisibility(View.GONE);
							}
						}
					};
					messageHandler.sendMessage(message);
    		     }
	            }, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						errorLogView();
					}
				}){
	            	@Override
	            	public RetryPolicy getRetryPolicy() {
	            	return new DefaultRetryPolicy(2000, 10, 1.0f);
	            	}
	            }; 
	     jor.setShouldCache(true);
	     mQueue.add(jor);
	
	}
	/**
	 * Keyword search on page 1; the keyword goes into the URL percent-encoded.
	 */
	public void initData(String keyWord) {
		// Uri.encode escapes reserved characters, for example "a b" becomes "a%20b".
		final String keywordQuery = "&keyword=" + Uri.encode(keyWord);
		String url = "http://api.guidebox.example/index.php?m=Article&a=lists&pageSize=20"
				+"&page="+1+"&"+typename+"="+typeid+keywordQuery;
        JsonObjectRequest jor = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
    		     @Override
    		     public void onResponse(JSONObject response) {
    		    	try {
						next = response.getBoolean("next");
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
    		    	Message message = Message.obtain();
    		    	message.obj = new MessageHandler.HandlerMission() {
						
						@Override
						public void exec() {
							// Clearing first makes the search results replace whatever was listed
							// before.
							tongyongList.clear();
							tongyongList.addAll(NetAddress.getTujianData(response));
							// These are set only on success, so after a search the first scroll
							// asks for page 2 of that keyword.
							pageNo = 1;
							searchQuery = keywordQuery;
							tongyongAdapter = new TujianAdapter(getActivity(), tongyongList);
							if(next){
								loadMoreView.setVisibility(View.VISIBLE);
							}
		    		    	if(!tongyongAdapter.isEmpty()) {
		    		    		gridView.setAdapter(tongyongAdapter);
		    					gridView.setVisibility(View.VISIBLE);
		    					loadingTishi.setVisibility(View.GONE);
		    					noResult.setVisibility(View.GONE);

							}else{
								// Unlike the no-keyword load, an empty search result also hides
								// the grid.
								gridView.setVisibility(View.GONE);
								noResult.setVisibility(View.VISIBLE);
								loadingTishi.setVisibility(View.GONE);
							}
						}
					};
					messageHandler.sendMessage(message);
    		     }
	            }, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the previous list, pageNo and searchQuery stay as they were.
						errorLogView();
					}
				}){
	            	@Override
	            	public RetryPolicy getRetryPolicy() {
	            	return new DefaultRetryPolicy(2000, 10, 1.0f);
	            	}
	            }; 
	     jor.setShouldCache(true);
	     mQueue.add(jor);
	
	}

	/**
	 * Shared by all requests: on any network error it hides the loading hint, and shows the
	 * no-result layout when nothing is listed; a listed grid stays as it is.
	 */
	public void errorLogView() {
		Message message = Message.obtain();
		message.obj = new MessageHandler.HandlerMission() {

			@Override
			public void exec() {
				loadingTishi.setVisibility(View.GONE);
				// The no-result layout appears only when nothing has been loaded at all.
				if (tongyongList.isEmpty()) {
					noResult.setVisibility(View.VISIBLE);
				}
			}
		};
		messageHandler.sendMessage(message);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Baidu and Umeng page tracking. Both use the same page name "KZFragment" in onPause and
		// onResume, so each start has a matching end.
		StatService.onPause(this);
		MobclickAgent.onPageEnd("KZFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
		MobclickAgent.onPageStart("KZFragment");
	}
}
