/*
 * Shows a swipeable intro of four full-screen images followed by a blank fifth page, and closes
 * itself when that blank page is reached or when the overlay on the fourth page is tapped.
 * onCreate first sets the guidePage preference flag to true, then inflates the page views, hands
 * them to the adapter and registers this activity as both page-change and click listener. Every
 * exit goes through the overridden finish, so each one plays the same slide animation. The back
 * key is consumed, so it cannot close the guide.
 */
package com.bratalix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.adapter.ViewPagerAdapter;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends Activity implements ViewPager.OnPageChangeListener,View.OnClickListener {
		
		public static final String TAG = GuidePageActivity.class.getSimpleName();
		
		private ViewPager mViewPager;
		private ViewPagerAdapter mAdapter;
		private ImageView iv1,iv2,iv3,iv4,iv5;
		/**
		 * Set to true at the end of onCreate, after the pager has been built.
		 */
		public boolean isActivity = false;
		private RelativeLayout rl_guide_pic;
		/**
		 * 需要显示的View的集合
		 */
		private List<View> mViews = new ArrayList<View>();
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_guidpage);
			//更新SharedPreference,显示引导页
			PreferenceUtils.setPrefBoolean(GuidePageActivity.this,SysConstants.guidePage, true);
			mViewPager = (ViewPager) findViewById(R.id.guidepae_viewpager);
			initViewPager();
			isActivity = true;
		}
		
		/**
		 * 初始化ViewPager
		 */
		private void initViewPager() {
			// ViewPager要用到View，因此它先将这些ImageView换成View
			View one = LayoutInflater.from(this).inflate(R.layout.activity_guidpage_view, null);
			View two = LayoutInflater.from(this).inflate(R.layout.activity_guidpage_view, null);
			View three = LayoutInflater.from(this).inflate(R.layout.activity_guidpage_view, null);
			View four = LayoutInflater.from(this).inflate(R.layout.activity_guidpage_view, null);
			/**多加一页用于缓冲**/
			View fivePre = LayoutInflater.from(this).inflate(R.layout.activity_transparent_view, null);

			iv1=(ImageView) one.findViewById(R.id.guide_iv);
			iv2=(ImageView) two.findViewById(R.id.guide_iv);
			iv3=(ImageView) three.findViewById(R.id.guide_iv);
			iv4=(ImageView) four.findViewById(R.id.guide_iv);
			iv5=(ImageView) four.findViewById(R.id.guide_iv);
			// The overlay only exists on the fourth page. It is made visible and given this
			// activity as click listener, so tapping it runs onClick and ends the guide.
			rl_guide_pic=(RelativeLayout) four.findViewById(R.id.rl_guide_pic);
			rl_guide_pic.setVisibility(View.VISIBLE);
			rl_guide_pic.setOnClickListener(this);
			// Pages are added only when VersionType is 0; for any other value the adapter gets an
			// empty list and the guide closes.
			if(BratalixApp.VersionType == 0){
				String imageUrl1 = "drawable://" + R.drawable.guide_page_1;
				String imageUrl2 = "drawable://" + R.drawable.guide_page_2;
				String imageUrl3 = "drawable://" + R.drawable.guide_page_3;
				String imageUrl4 = "drawable://" + R.drawable.guide_page_4;
				ImageLoader.getInstance().displayImage(imageUrl1,iv1, ImageUtils.loadImage(R.drawable.guide_page_1));
				ImageLoader.getInstance().displayImage(imageUrl2,iv2, ImageUtils.loadImage(R.drawable.guide_page_2));
				ImageLoader.getInstance().displayImage(imageUrl3,iv3, ImageUtils.loadImage(R.drawable.guide_page_3));
				ImageLoader.getInstance().displayImage(imageUrl4,iv4, ImageUtils.loadImage(R.drawable.guide_page_4));
				// 每个页面的view数据
				mViews.add(one);
				mViews.add(two);
				mViews.add(three);
				mViews.add(four);
				mViews.add(fivePre);
			} else {
				finish();
			}

			// 填充ViewPager的数据适配器
			mAdapter = new ViewPagerAdapter(mViews);
			mViewPager.setOnPageChangeListener(this);
			mViewPager.setAdapter(mAdapter);
			mViewPager.setCurrentItem(0);
		}

		@Override
		public void finish() {
			super.finish();
			// Runs after super.finish so the slide animation replaces the default transition. Both
			// exit paths call finish, so both get it.
			overridePendingTransition(R.anim.slide_right_out, R.anim.slide_left_in);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			if(BratalixApp.VersionType == 0){
				// Index 4 is fivePre, the fifth view added in initViewPager. The pager is hidden
				// before finishing.
				if(position==4){
					mViewPager.setVisibility(View.GONE);
					finish();
				}
			}
		}
		
		// 按下键盘上返回按钮
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Returning true marks the back key as handled, so the default behaviour of closing
			// the activity never runs.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}

		@Override
		public void onClick(View view) {
			// Only rl_guide_pic has this listener, so any click here means the fourth page's
			// overlay was tapped.
			mViewPager.setVisibility(View.GONE);
			finish();
		}

	}
