/*
 * Shows a three-tab question-and-answer screen whose IndicatorLayout and ViewPager share one fixed
 * list of three fragments. Picking a tab in the indicator calls onChanged, which moves the pager
 * and calls that fragment's appear(). The title depends on BratalixApp.VersionType, and the
 * right-hand button opens QuestionAskSearchActivity. The time from onCreate to finish is reported
 * to Umeng analytics as an event duration. BannerPagerAdapter shows banner images using the
 * options built in onCreate.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.fragment.OnAppearListener;
import com.bratalix.app.fragment.QuoraHotFragment;
import com.bratalix.app.fragment.QuoraLatestFragment;
import com.bratalix.app.fragment.QuoraPersonalFragment;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.view.IndicatorLayout;
import com.bratalix.rpc.proto.QuestionBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 育儿问答主界面
 */
public class QuoraActivity extends BaseActivity implements View.OnClickListener,IndicatorLayout.OnIndicatorChangeListener{
	/**
	 * Request codes for question screens; QuoraPersonalDetailActivity passes
	 * REQUEST_LETEST_QUESTION to startActivityForResult.
	 */
	public static final int REQUEST_LETEST_QUESTION = 2;
	public static final int REQUEST_HOT_QUESTION = 3;
	

	/**
	 * Tab labels. Their order must match mFragmentList and mFragmentListener, because one
	 * indicator index is used to index all three.
	 */
	private String[] mTabs = new String[]{"最新","热门","个人"};
	private IndicatorLayout mIndicator;
	private ViewPager mViewPager;
	private MyAdapter mAdapter;
	/**
	 * Each fragment is created once per activity instance and is also added to mFragmentListener
	 * as its OnAppearListener.
	 */
	private QuoraLatestFragment mLatestFragment = QuoraLatestFragment.newInstance();
	private QuoraHotFragment mHotFragment = QuoraHotFragment.newInstance();
	private QuoraPersonalFragment mPersonalFragment = QuoraPersonalFragment.newInstance();
	
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();
	/**
	 * Runs parallel to mFragmentList; onChanged looks up the listener for a tab by its index here.
	 */
	private List<OnAppearListener> mFragmentListener = new ArrayList<OnAppearListener>();
	private DisplayImageOptions bannerOptions;
	
	/**
	 * Set in onCreate and read in finish to work out how long the screen was open.
	 */
	private long startTime = 0L;
	
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_quora);
		startTime = System.currentTimeMillis();
		
		// A VersionType of 0 picks the first title; any other value picks the second.
		if(BratalixApp.VersionType == 0)
			setTitle("育儿问答");
		else
			setTitle("幼师问答");
		
		init();
		
		// Banner images are cached on disk only, downsampled by a whole-number factor, and decoded
		// as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888).
		bannerOptions = new DisplayImageOptions.Builder() 
				.showImageOnLoading(R.drawable.defal_down_lym_proress)
				.showImageForEmptyUri(R.drawable.defal_down_lym_fail)
				.showImageOnFail(R.drawable.defal_down_lym_fail)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	};
	
	/***
	 * 初始化各控件
	 */
	private void init(){
		// Shows the "提问" button on the right; tapping it reaches onclickRightNext.
		setRightNext(true, "提问", 0);
		mIndicator = (IndicatorLayout)findViewById(R.id.quora_indicator);
		// The visible tab count equals the tab count, so all three tabs show at once.
		mIndicator.setVisiableTabCount(mTabs.length);
		mIndicator.setTabs(mTabs);
		mViewPager = (ViewPager)findViewById(R.id.quora_viewpager);
		// The add order sets the page positions: 0 = latest, 1 = hot, 2 = personal, matching
		// mTabs.
		mFragmentList.add(mLatestFragment);
		mFragmentList.add(mHotFragment);
		mFragmentList.add(mPersonalFragment);
		mFragmentListener.add(mLatestFragment);
		mFragmentListener.add(mHotFragment);
		mFragmentListener.add(mPersonalFragment);
		mAdapter = new MyAdapter(getSupportFragmentManager(),mFragmentList);
		mViewPager.setAdapter(mAdapter);
		mIndicator.setOnIndicatorChangeListener(this);
		mIndicator.setViewPager(mViewPager);
		findViewById(R.id.tv_left).setOnClickListener(this);
	}

	/**
	 * Serves the supplied list, so every page is the same fragment object created in the fields
	 * rather than a new instance.
	 */
	class MyAdapter extends FragmentPagerAdapter{
		private List<Fragment> fragments;
		public MyAdapter(FragmentManager fm,List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	@Override
	public void onChanged(int index) {
		mViewPager.setCurrentItem(index);
		mFragmentListener.get(index).appear();
	}

	@Override
	public void back(View view) {
		super.back(view);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Closing through finish() also sends the duration report.
		if(v.getId() == R.id.tv_left){
			finish();
		}
	}

	@Override
	public void onclickRightNext() {
		super.onclickRightNext();
		Intent intent = new Intent(QuoraActivity.this,QuestionAskSearchActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Builds one ImageView per banner and uses the view itself as the page key, which is why
	 * isViewFromObject compares by identity.
	 */
	public class BannerPagerAdapter extends PagerAdapter{
		private List<QuestionBanner> mQuestionBanner; 
		public BannerPagerAdapter(List<QuestionBanner> questionBanner){
			this.mQuestionBanner = questionBanner;
		}
		@Override
		public int getCount() {
			return mQuestionBanner.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(container.getContext());
			QuestionBanner banner = mQuestionBanner.get(position);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if(mQuestionBanner == null || mQuestionBanner.size() == 0){
				imageView.setImageResource(R.drawable.banner_new);
			}else{
				// Query suffix appended to the banner URL that asks the image service for a
				// 640x360 thumbnail at quality 100.
				String imageUrl = "?imageMogr2/thumbnail/640x360/quality/100";
				ImageLoader.getInstance().displayImage(banner.image + imageUrl, imageView, bannerOptions);
			}
			container.addView(imageView);
			return imageView;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Removes the ImageView that instantiateItem returned for this page.
			container.removeView((View) object);
		}
	}
	
	@Override
	public void finish() {
		// Elapsed milliseconds are clamped to Integer.MAX_VALUE because onEventDuration takes an
		// int. For example, 1500 ms fits and is parsed through its string form as 1500.
		long endTime = System.currentTimeMillis();
		int duration;
		if (endTime - startTime > Integer.MAX_VALUE) {
			duration = Integer.MAX_VALUE;
		} else {
			duration = Integer.valueOf(String.valueOf(endTime - startTime));
		}
		
		// The report is sent before super.finish() so it runs on every close path that goes
		// through finish.
		MobclickAgent.onEventDuration(this, "duration_experts",
				UmengData.duration_experts, duration);

		super.finish();
	}
}
