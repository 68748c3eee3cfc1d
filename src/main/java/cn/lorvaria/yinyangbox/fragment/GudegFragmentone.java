/*
 * Shows a home menu of nine tiles, each of which opens a list, gallery, video or web screen with
 * its own intent extras. Each tile click plays ButtonClickAnimationUtil's click animation, and its
 * callback picks the target by comparing the view with the layout fields. The "UMENG_CHANNEL" meta
 * value switches one image's icon and what the seventh tile opens. Each tile also logs a Umeng
 * event, and the fragment reports page start and end in onResume and onPause.
 */
package cn.lorvaria.yinyangbox.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lorvaria.yinyangbox.GGWebActivity;
import cn.lorvaria.yinyangbox.NewsRaidersPage;
import cn.lorvaria.yinyangbox.PhoneassistCollection;
import cn.lorvaria.yinyangbox.R;
import cn.lorvaria.yinyangbox.ShiShenPage;
import cn.lorvaria.yinyangbox.TujianPage;
import cn.lorvaria.yinyangbox.VideoListPage;
import cn.lorvaria.yinyangbox.util.ButtonClickAnimationUtil;
import cn.lorvaria.yinyangbox.util.StringUtils;
import cn.lorvaria.yinyangbox.util.SwitchAnimationUtil;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as the single click listener for all nine tile layouts.
 */
public class GudegFragmentone extends Fragment implements View.OnClickListener{

		// 布局
		private LinearLayout layout1;
		private LinearLayout layout2;
		private LinearLayout layout3;
		private LinearLayout layout4;
		private LinearLayout layout5;
		private LinearLayout layout6;
		private LinearLayout layout7;
		private LinearLayout layout8;
		private LinearLayout layout9;
		// 视图
		private View firstView;
		// 游戏推荐
		private ImageView img_Yxtj;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Inflated with a null parent, so the layout is not attached to any container here.
			firstView = View.inflate(getActivity(), R.layout.first_menu, null);
			 // The flip animation only runs on API level 14 and above.
			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				 new SwitchAnimationUtil().startAnimation(firstView, SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
			 }
			initView();
			return firstView;
		}

		private void initView() {
			// 开始初始化布局
			layout1 = firstView.findViewById(R.id.layout_1);
			layout2 = firstView.findViewById(R.id.layout_2);
			layout3 = firstView.findViewById(R.id.layout_3);
			layout4 = firstView.findViewById(R.id.layout_4);
			layout5 = firstView.findViewById(R.id.layout_5);
			layout6 = firstView.findViewById(R.id.layout_6);
			layout7 = firstView.findViewById(R.id.layout_7);
			layout8 = firstView.findViewById(R.id.layout_8);
			layout9 = firstView.findViewById(R.id.layout_9);
			// On the "lenovo" and "jifeng" channels this image gets icon_10 instead of its layout
			// image.
			img_Yxtj = firstView.findViewById(R.id.xwzx);
			
			//给layout增加点击事件
			layout1.setOnClickListener(this);
			layout2.setOnClickListener(this);
			layout3.setOnClickListener(this);
			layout4.setOnClickListener(this);
			layout5.setOnClickListener(this);
			layout6.setOnClickListener(this);
			layout7.setOnClickListener(this);
			layout8.setOnClickListener(this);
			layout9.setOnClickListener(this);
			
			// Checks for null before calling equals, because getMetaValue may return null when the
			// channel value is absent.
			if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null && StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("lenovo") ){
				img_Yxtj.setImageResource(R.drawable.icon_10);
			}
			if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null && StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("jifeng") ){
				img_Yxtj.setImageResource(R.drawable.icon_10);
			}
			// 结束初始化页面

		}

		@Override
		public void onClick(View v) {
			// The real navigation happens in the callback. Its v is matched by identity against
			// the layout fields, and an unmatched view does nothing.
			ButtonClickAnimationUtil.animateClickView(v,new ButtonClickAnimationUtil.ClickAnimation() {
					
					@Override
					public void onClick(View v) {
						if (v == layout1) {// 每日更新
							MobclickAgent.onEvent(getActivity(), "yinyangbox001");
							// List screens get the category id in "typeid", the string "typeid" in
							// "type", and a title.
							Intent intent = new Intent(getActivity(),NewsRaidersPage.class);
							intent.putExtra("typeid", 36293);
							intent.putExtra("type", "typeid");
							intent.putExtra("title", "每日更新");
							startActivity(intent);
						} else if (v == layout2) {// 式神
							MobclickAgent.onEvent(getActivity(), "yinyangbox002");
							Intent intent = new Intent(getActivity(),ShiShenPage.class);
							startActivity(intent);

						} else if (v == layout3) {// 御魂图鉴
							MobclickAgent.onEvent(getActivity(), "yinyangbox003");
							Intent intent = new Intent(getActivity(),TujianPage.class);
							// The gallery and video screens take their id under "sid" instead of
							// "typeid".
							intent.putExtra("sid", 38082);
							intent.putExtra("title", "御魂图鉴");
							startActivity(intent);

						} else if (v == layout4) {// 式神攻略
							MobclickAgent.onEvent(getActivity(), "yinyangbox004");
							Intent intent = new Intent(getActivity(),NewsRaidersPage.class);
							intent.putExtra("typeid", 38080);
							intent.putExtra("type", "typeid");
							intent.putExtra("title", "式神攻略");
							startActivity(intent);

						}else if (v == layout5) {// 新手指南
							MobclickAgent.onEvent(getActivity(), "yinyangbox005");
							Intent intent = new Intent(getActivity(),NewsRaidersPage.class);
							intent.putExtra("typeid", 38090);
							intent.putExtra("type", "typeid");
							intent.putExtra("title", "新手指南");
							startActivity(intent);

						}else if (v == layout6) {// 系统玩法
							// Logs the same event id as the fifth tile.
							MobclickAgent.onEvent(getActivity(), "yinyangbox005");
							Intent intent = new Intent(getActivity(),NewsRaidersPage.class);
							intent.putExtra("typeid", 38092);
							intent.putExtra("type", "typeid");
							intent.putExtra("title", "系统玩法");
							startActivity(intent);

						}
						else if (v == layout7) {// 副本攻略，部分渠道为游戏推荐
							MobclickAgent.onEvent(getActivity(), "yinyangbox008");
							
							// The channel picks the target: "lenovo" opens PhoneassistCollection,
							// "jifeng" opens a web page with a title and URL, and any other
							// channel opens the list with typeid 38094.
							if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null && StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("lenovo") ){
								startActivity(new Intent(getActivity(), PhoneassistCollection.class));
							}else if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null && StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL").equals("jifeng") ){
								
								Intent intent = new Intent(getActivity(),GGWebActivity.class);
								intent.putExtra("webtitle", "游戏推荐");
								intent.putExtra("weburl", "http://h5.gamestore.example/html.php?gid=7");
								startActivity(intent);
								
							}else{
								// On this default path two events are logged, "yinyangbox008" and
								// then "yinyangbox005".
								MobclickAgent.onEvent(getActivity(), "yinyangbox005");
								Intent intent = new Intent(getActivity(),NewsRaidersPage.class);
								intent.putExtra("typeid", 38094);
								intent.putExtra("type", "typeid");
								intent.putExtra("title", "副本攻略");
								startActivity(intent);
							}
							
							

						}else if (v == layout8) {// 游戏视频
							MobclickAgent.onEvent(getActivity(), "yinyangbox006");
							Intent intent = new Intent(getActivity(),VideoListPage.class);
							intent.putExtra("sid", 36297);
							intent.putExtra("title", "游戏视频");
							startActivity(intent);
						}
						else if (v == layout9) {// 游戏攻略
							MobclickAgent.onEvent(getActivity(), "yinyangbox007");
							Intent intent = new Intent(getActivity(),NewsRaidersPage.class);
							intent.putExtra("typeid", 36295);
							intent.putExtra("type", "typeid");
							intent.putExtra("title", "游戏攻略");
							startActivity(intent);
						}
					}
				});
		}
		
		@Override
		public void onPause() {
			super.onPause();
			// Page tracking uses the class's own name for both start and end.
			StatService.onPause(this);
			MobclickAgent.onPageEnd("GudegFragmentone");
		}

		@Override
		public void onResume() {
			super.onResume();
			StatService.onResume(this);
			MobclickAgent.onPageStart("GudegFragmentone");
		}
		
}
