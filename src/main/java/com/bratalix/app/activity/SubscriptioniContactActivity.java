/*
 * Shows the user's subscription accounts in an XListView and, when BratalixApp.VersionType is 0, a
 * header of department chat groups above them, with a local search mode over both. onCreate runs
 * init, which loads departments and wires views, then setHeader, which builds the header from
 * those departments, then initData, which requests the subscription list. The reply arrives
 * through onEventMainThread, and getRefresh sorts the list into subDatas and redraws it. Search
 * copies matching departments and subscriptions into resultdeparts and resultDatas for
 * ResultAdapter. The isSearch flag decides which list item clicks refer to and blocks header
 * clicks while searching. A broadcast either reloads the list or drops the last opened item.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.SubsctiptionContactAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.easemob.ui.ChatActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.PingYinUtil;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.StringUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.ClearEditText;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 订阅号
 */
public class SubscriptioniContactActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {
	public String TAG = SubscriptioniContactActivity.class.getSimpleName();
	private ImageView titleRight;
	private TextView title;
	private XListView listView;
	private XListView resultListView;
	private View headView;
	private SubsctiptionContactAdapter subAdapter;
	private RelativeLayout data_bg;
	private RelativeLayout rl_title_bar,rl_tv_search;
	
	/**
	 * Full, sorted subscription list; it backs subAdapter and is the source that keyword searches
	 * filter.
	 */
	private List<SubscriptionsAbstract> subDatas = new ArrayList<SubscriptionsAbstract>();
	private boolean hasMore = false;
	private boolean resultHasMore = false;
	private SubContentReceiver receiver;// 广播更新数据
	/**
	 * Last subscription opened from either list; the non-add branch of SubContentReceiver removes
	 * exactly this object.
	 */
	private SubscriptionsAbstract clickData;
	private List<Department> departs;
	private LinearLayout ll_et_search;
	private LinearLayout ll_search_bg;
	private TextView search_bg,seatch_nodata;
	private ClearEditText et_message;//input string
	private TextView search_right;//search or cancel btn
	/**
	 * Also shifts the header offset in onItemClick and makes the header's department rows and
	 * empty-state area ignore taps.
	 */
	public boolean isSearch=false;//whether current is search view
	private List<SubscriptionsAbstract> resultDatas=new ArrayList<SubscriptionsAbstract>();
	private ResultAdapter resultAdapter;
	private TextView tv_search;
	/**
	 * Departments whose names contain the search key; ResultAdapter lists them before resultDatas.
	 */
	private List<Department> resultdeparts=new ArrayList<Department>();
	private Animation alphaAnimation,alphaAnimation1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subsctiption_serarch);
		init();
		setHeader();
		initData();
		receiver = new SubContentReceiver();
		// Listens for "update_subscription" until onDestroy unregisters it.
		registerReceiver(receiver, new IntentFilter(
				"update_subscription"));
	}

	private void init() {
		// Loaded before setHeader runs, because setHeader builds one header row per department
		// from this list.
		departs = getService().getContactManager().getAllDepartment();
		// Fades from 0.1 to full opacity over 1000 ms; alphaAnimation1 runs the same fade in
		// reverse and is used when search is cancelled.
		alphaAnimation = new AlphaAnimation(0.1f, 1.0f);  
		alphaAnimation.setDuration(1000);
		alphaAnimation1 = new AlphaAnimation(1.0f, 0.1f);  
		alphaAnimation1.setDuration(1000);
		title = (TextView) findViewById(R.id.tv_title);
		titleRight = (ImageView) findViewById(R.id.iv_right);
		rl_title_bar=(RelativeLayout)findViewById(R.id.rl_title_bar);
		et_message=(ClearEditText)findViewById(R.id.et_message);
		search_right=(TextView)findViewById(R.id.search_right);
		ll_et_search=(LinearLayout)findViewById(R.id.ll_et_search);
		findViewById(R.id.rl_search_right).setOnClickListener(this);
		ll_search_bg=(LinearLayout)findViewById(R.id.ll_search_bg);
		search_bg=(TextView)findViewById(R.id.search_bg);
		seatch_nodata=(TextView)findViewById(R.id.seatch_nodata);
		tv_search=(TextView)findViewById(R.id.tv_search);
		rl_tv_search=(RelativeLayout)findViewById(R.id.rl_tv_search);
		
		listView = (XListView) findViewById(R.id.sub_list);
		resultListView=(XListView)findViewById(R.id.result_list);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		resultListView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		resultListView.setXListViewListener(this);
		
		rl_tv_search.setOnClickListener(this);
		rl_tv_search.setVisibility(View.VISIBLE);
		tv_search.setHint(getString(R.string.btn_search));
		et_message.setHint(getString(R.string.btn_search));
		
		// The address-book title is used only when a user exists, VersionType is 0 and
		// getEnterSchool() is true; every other case gets the fixed subscription title.
		if(user == null || BratalixApp.VersionType != 0){
			title.setText("订阅号");
		}else{
			if(user.getEnterSchool()){
				title.setText(getString(R.string.address_book));
			}else{
				title.setText("订阅号");
			}
		}
		titleRight.setImageResource(R.drawable.article_edittag_add);
		
		findViewById(R.id.ll_left).setOnClickListener(this);
		findViewById(R.id.ll_right).setOnClickListener(this);
		// The label of search_right doubles as state: onClick compares its exact text to pick
		// search or cancel, so both strings here must match those in onClick.
		et_message.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str=et_message.getText().toString().trim();
				if(!TextUtils.isEmpty(str)){
					search_right.setText("搜索");
				}else{
					search_right.setText("取消");
					// Clearing the field drops previous results and returns to the full list
					// through updateAdapter, which also hides resultListView.
					resultDatas.clear();
					updateAdapter();
					search_bg.setVisibility(View.VISIBLE);
					search_bg.setClickable(false);
					seatch_nodata.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
			
		});
	}

	/**
	 * The progress dialog stays up until onEventMainThread receives the answer, whether it
	 * succeeds or fails.
	 */
	private void initData() {
		showProgressDialog(mContext, "", true, null);
		getService().getSubscriptionManager().getAllMySubscriptionList();
	}

	@SuppressWarnings("deprecation")
	private void setHeader() {
		headView = getLayoutInflater().inflate(
				R.layout.activity_subsctiption_header, null);
		TextView tv_1 = (TextView) headView.findViewById(R.id.tv_1);
		View class_line = headView.findViewById(R.id.class_line);
		data_bg = (RelativeLayout) headView.findViewById(R.id.rl_data_bg);
		LinearLayout ll_class = (LinearLayout) headView
				.findViewById(R.id.ll_class);
		String str1="没有订阅号?";
		String str2="点击土宝添加关注";
		String str3="吧~";
		// Only the middle phrase is coloured: str1 has 6 characters and str2 has 8, so the span
		// covers indices 6 up to 14 (exclusive).
		SpannableString spanStr = new SpannableString(str1
				+ str2 + str3);
		if(BratalixApp.VersionType==0){
			spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.skin_text_blue)), str1
					.length(), str1.length()
					+ str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else if(BratalixApp.VersionType==1){
			spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.skin_text_pink)), str1
					.length(), str1.length()
					+ str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else if(BratalixApp.VersionType==2){
			spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.skin_text_red)), str1
					.length(), str1.length()
					+ str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tv_1.setText(spanStr);
		if (BratalixApp.VersionType == 0) {
			ll_class.setVisibility(View.VISIBLE);
			class_line.setVisibility(View.VISIBLE);
			// Clears earlier rows so a repeat call cannot add duplicate department entries.
			ll_class.removeAllViews();
			// 数据
			if (!CollectionUtils.isEmpty(departs)) {
				for(Department data : departs){
					View commentView = LayoutInflater.from(mContext).inflate(
							R.layout.activity_subsctiption_item, null);
					TextView tv = (TextView) commentView
							.findViewById(R.id.subsectiption_name);
					View line = commentView.findViewById(R.id.line);
					ImageView image = (ImageView) commentView
							.findViewById(R.id.subsectiption_icon);
					// The tag holds the department's index so the shared click logic can look it
					// up again in departs.
					commentView.setTag(departs.indexOf(data));
					tv.setText(data.getName());
					line.setVisibility(View.VISIBLE);
					// The query suffix asks the image server for a 160×160 JPEG thumbnail rather
					// than the full avatar.
					ImageLoader.getInstance().displayImage(data.getAvatar()+"?imageView2/1/w/160/h/160/format/jpg", image, ImageUtils.DIO_USER_ICON);
					ll_class.addView(commentView);
					commentView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!isSearch){
								int index = (Integer) v.getTag();
								Department depart=departs.get(index);
								Intent intent = new Intent(mContext, ChatActivity.class);
								intent.putExtra("chatType", 2);
								intent.putExtra("groupId",Utils.LongConvert(depart.getChatGroupId()));
								intent.putExtra("userName",depart.getName());
								startActivity(intent);
							}
						}
					});
				}
			}
		}
		// The empty-state area opens the recommendation screen; updateAdapter shows it only when
		// there are no subscriptions and no departments.
		data_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isSearch){
					Intent intent = new Intent(mContext, SubscriptionRecommend.class);
					startActivity(intent);
				}
			}
		});
	}
	/**
	 * Uses case-sensitive String.contains, and only VersionType 0 adds departments, so other
	 * versions always get an empty resultdeparts.
	 */
	private void setResultHeader(String key) {
		resultdeparts.clear();
		if (BratalixApp.VersionType == 0) {
			// 数据
			if (!CollectionUtils.isEmpty(departs)) {
				for(Department data : departs){
					if(data.getName().contains(key)){
						resultdeparts.add(data);
					}
				}
			}
		}
	}
	
	/**
	 * Called after each data change and when search is cancelled; it always switches back to the
	 * normal list.
	 */
	private void updateAdapter() {
		resultListView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		if(CollectionUtils.isEmpty(subDatas) && CollectionUtils.isEmpty(departs)){
			data_bg.setVisibility(View.VISIBLE);
		}else{
			data_bg.setVisibility(View.GONE);
		}
		// The header is added only on the first call, before setAdapter, so it is attached exactly
		// once; later calls just hand the list to the existing adapter.
		if (subAdapter == null) {
			listView.addHeaderView(headView);
			subAdapter = new SubsctiptionContactAdapter(mContext,subDatas);
			listView.setAdapter(subAdapter);
		} else {
			subAdapter.setData(subDatas);
		}
		listView.setPullLoadEnable(hasMore);
	}
	
	/**
	 * resultAdapter keeps a reference to resultDatas and reads resultdeparts in getCount, so
	 * notifyDataSetChanged sees lists that were cleared and refilled in place.
	 */
	private void updateResultAdapter() {
		resultListView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		if(CollectionUtils.isEmpty(resultDatas) && CollectionUtils.isEmpty(resultdeparts)){
			search_bg.setVisibility(View.GONE);
			seatch_nodata.setVisibility(View.VISIBLE);
		}else{
			search_bg.setVisibility(View.GONE);
			seatch_nodata.setVisibility(View.GONE);
		}
		if (resultAdapter == null) {
			resultAdapter = new ResultAdapter(resultDatas);
			resultListView.setAdapter(resultAdapter);
		} else {
			resultAdapter.notifyDataSetChanged();
		}
		resultListView.setPullLoadEnable(resultHasMore);
	}
	
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}
	
	/**
	 * A null list leaves the current data untouched, but stopRefresh is still called so the pull
	 * indicator stops.
	 */
	public void getRefresh(List<SubscriptionsAbstract> datas){
		if(datas!=null){
			subDatas.clear();
			subDatas.addAll(datas);
			Collections.sort(subDatas, new DataComparator());
			updateAdapter();
			// Stores how many subscriptions were received under the concernSubnum preference key.
			PreferenceUtils.setPrefInt(mContext, SysConstants.concernSubnum, datas.size());
		}
		listView.stopRefresh();
	}
	
	/**
	 * Orders subscriptions by their converted first-spelling strings, lowercased; a null or empty
	 * name compares as "" and so sorts ahead of any non-empty key.
	 */
	class DataComparator implements Comparator<SubscriptionsAbstract> {
		@Override
		public int compare(SubscriptionsAbstract data0, SubscriptionsAbstract data1) {
			String catalog0 = "";
			String catalog1 = "";

			if (!TextUtils.isEmpty(data0.getName())) {
				catalog0 = PingYinUtil.converterToFirstSpell(data0.getName());
			}
			if (!TextUtils.isEmpty(data1.getName())) {
				catalog1 = PingYinUtil.converterToFirstSpell(data1.getName());
			}

			return catalog0.toLowerCase().compareTo(catalog1.toLowerCase());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.ll_left) {
			finish();
		}else if (v.getId() == R.id.ll_right) {
			Intent intent = new Intent(mContext, SubscriptionAddActivity.class);
			startActivity(intent);
			MobclickAgent.onEvent(mContext, "click_add", UmengData.click_add);
		} else if (v.getId() == R.id.rl_search_right) {//取消or搜索关键字
			if(search_right.getText().toString().equals("搜索")){
				clickSearchBtn(true);
			}else if(search_right.getText().toString().equals("取消")){
				clickSearchBtn(false);
			}
		} else if (v.getId() == R.id.rl_tv_search) {
			clickTvSearch();
		}
	}
	
	/**
	 * Hides the title bar and search entry, fades in the input row and its overlay, and opens the
	 * keyboard on et_message.
	 */
	public void clickTvSearch(){
		isSearch=true;
		rl_title_bar.setVisibility(View.GONE);
		rl_tv_search.setVisibility(View.GONE);
		ll_et_search.setVisibility(View.VISIBLE);
		ll_search_bg.setVisibility(View.VISIBLE);
		ll_et_search.startAnimation(alphaAnimation);
		ll_search_bg.startAnimation(alphaAnimation);
		showInput(et_message);
	}
	
	/**
	 * true filters the data in memory against the trimmed field text; false leaves search mode and
	 * restores the normal list with fade animations.
	 */
	public void clickSearchBtn(boolean searchBtn){
		//real search key
		if(searchBtn){
			String keyStr=et_message.getText().toString().trim();
			showProgressDialog(mContext, "", true, null);
			resultDatas.clear();
			// Must run before updateResultAdapter, because the result count and the empty-result
			// check both read resultdeparts.
			setResultHeader(keyStr);
			if(!CollectionUtils.isEmpty(subDatas)){
				for(SubscriptionsAbstract data : subDatas){
					if(data.getName().contains(keyStr)){
						resultDatas.add(data);
					}
				}
			}
			updateResultAdapter();
			hideInput();
			// The filter runs synchronously, so the dialog is shown and dismissed in the same
			// call.
			disProgressDialog();
		}else{//cancel search listview
			isSearch=false;
			hideInput();
			et_message.clearFocus();
			rl_title_bar.setVisibility(View.VISIBLE);
			rl_tv_search.setVisibility(View.VISIBLE);
			ll_et_search.setVisibility(View.GONE);
			ll_search_bg.setVisibility(View.GONE);
			search_bg.setVisibility(View.VISIBLE);
			seatch_nodata.setVisibility(View.GONE);
			updateAdapter();
			rl_title_bar.startAnimation(alphaAnimation);
			rl_tv_search.startAnimation(alphaAnimation);
			ll_search_bg.startAnimation(alphaAnimation1);
		}
	}
	
	/**
	 * In search mode the adjusted positions 0 to d-1 are departments (d = resultdeparts.size())
	 * and later positions map to resultDatas at position - d. Example: with 2 departments and 3
	 * results, raw position 3 becomes 2, which opens resultDatas.get(0). In the normal list, raw
	 * position 2 opens subDatas.get(0).
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the normal list has two header rows before the data, the result list its pull-to-refresh header
		position = position - (isSearch ? 1 : 2);
		if(position >=0){
			if(isSearch){
				if(!CollectionUtils.isEmpty(resultdeparts) && position <= (resultdeparts.size()-1)){
					Department depart=resultdeparts.get(position);
					Intent intent = new Intent(mContext, ChatActivity.class);
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId",Utils.LongConvert(depart.getChatGroupId()));
					intent.putExtra("userName",depart.getName());
					startActivity(intent);
				}else if(!CollectionUtils.isEmpty(resultDatas)){
					clickData = resultDatas.get(position-resultdeparts.size());
					Intent intent = new Intent(mContext, SubscriptionActivity.class);
					intent.putExtra("subseriptionId", clickData.getId());
					intent.putExtra("subseriptionName", "专栏");
					intent.putExtra("fromType", 1);
					startActivity(intent);
				}
			}else{
				if(!CollectionUtils.isEmpty(subDatas)){
					// Remembered so that a later broadcast without "isAdd" can remove this entry.
					clickData =  subDatas.get(position);
					Intent intent = new Intent(mContext, SubscriptionActivity.class);
					intent.putExtra("subseriptionId", subDatas.get(position).getId());
					intent.putExtra("subseriptionName", "专栏");
					intent.putExtra("fromType", 1);
					startActivity(intent);
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the registerReceiver in onCreate.
		if (receiver != null)
			unregisterReceiver(receiver);
	}
	
	public class SubContentReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("update_subscription")) {
				// "isAdd" true triggers a full reload from the service. Otherwise clickData is
				// removed from both lists locally, and whichever list is on screen is redrawn.
				if(intent.getBooleanExtra("isAdd", false)){
					initData();
				}else{
					if(!CollectionUtils.isEmpty(subDatas))
						subDatas.remove(clickData);
					if(!CollectionUtils.isEmpty(resultDatas))
						resultDatas.remove(clickData);
					if(isSearch){
						updateResultAdapter();
					} else {
						updateAdapter();
					}
				}
			}
		}
	}
	
	class ResultAdapter extends BaseAdapter{

		List<SubscriptionsAbstract> mList;
		public ResultAdapter(List<SubscriptionsAbstract> list) {
			mList = list;
		}

		@Override
		public int getCount() {
			// Departments come first and subscriptions after them, matching the index split in
			// getView and onItemClick.
			return mList.size()+resultdeparts.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHoler mHoler = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(SubscriptioniContactActivity.this).inflate(R.layout.activity_subsctiption_item, null);
				mHoler = new viewHoler();
				mHoler.icon = (ImageView) convertView.findViewById(R.id.subsectiption_icon);
				mHoler.name = (TextView) convertView.findViewById(R.id.subsectiption_name);
				mHoler.line=convertView.findViewById(R.id.line);
				convertView.setTag(mHoler);
			} else {
				mHoler = (viewHoler) convertView.getTag();
			}
			
			// The current field text is the keyword highlighted in each name, in the colour that
			// matches VersionType.
			String str=et_message.getText().toString().trim();
			//set name showType
			String name="";
			String imageUrl="";
			
			if (!CollectionUtils.isEmpty(resultdeparts) && position <= (resultdeparts.size()-1)) {
				name=resultdeparts.get(position).getName();
				imageUrl=resultdeparts.get(position).getAvatar();
			}else{
				// Subscriptions start after the departments, so their index is the position minus
				// resultdeparts.size().
				imageUrl = mList.get(position-resultdeparts.size()).getAvatar();
				name = mList.get(position-resultdeparts.size()).getName();
			}
			ImageLoader.getInstance().displayImage(imageUrl+"?imageView2/1/w/180/h/180/format/jpg", mHoler.icon, ImageUtils.DIO_USER_ICON);
			if(BratalixApp.VersionType==0){
				mHoler.name.setText(StringUtils.KeyWordsHighLight(SubscriptioniContactActivity.this.getResources().getColor(R.color.skin_text_blue), name, str));
			}else if(BratalixApp.VersionType==1){
				mHoler.name.setText(StringUtils.KeyWordsHighLight(SubscriptioniContactActivity.this.getResources().getColor(R.color.skin_text_pink), name, str));
			}else if(BratalixApp.VersionType==2){
				mHoler.name.setText(StringUtils.KeyWordsHighLight(SubscriptioniContactActivity.this.getResources().getColor(R.color.skin_text_red), name, str));
			}
			// Hides the divider under the last row; recycled views get it shown again in the else
			// branch.
			if(position==mList.size()+resultdeparts.size()-1){
				mHoler.line.setVisibility(View.GONE);
			}else{
				mHoler.line.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
		
		public class viewHoler {
			public ImageView icon;
			public TextView name;
			public View line;
		}
	}
	
	/**
	 * Every event closes the progress dialog opened by initData. On failure, updateAdapter still
	 * runs so the header and empty state appear.
	 */
	public void onEventMainThread(SubscriptionEvent event) {
		disProgressDialog();
		
		switch (event.getEvent()) {
		case GET_ALL_SUBSCRIPTION_SUCCESS:
			getRefresh(event.getList());
			break;
		case GET_ALL_SUBSCRIPTION_FAILED:
			showToast(event.getMsg());
			updateAdapter();
			break;
		default:
			break;
		}
	}
	
	public void hideInput() {
		// peekDecorView returns null if the window has no decor view yet, and the token is checked
		// so hideSoftInputFromWindow is only called on an attached window.
		View v = getWindow().peekDecorView(); 
		if (null != v && v.getWindowToken() != null) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
		}
		}
	
}
