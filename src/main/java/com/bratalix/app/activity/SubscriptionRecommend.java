/*
 * Shows a pull-to-refresh, paged list of recommended subscriptions. Requests go out through the
 * service's subscription manager, and results arrive as SubscriptionEvent in onEventMainThread.
 * That method passes them to getRefresh or getLoadMore, which rewrite the shared subDatas list and
 * push it to the adapter. Tapping a row records its id and opens SubscriptionActivity; a later
 * "update_subscription" broadcast sets the concerned flag on that row.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bratalix.app.R;
import com.bratalix.app.adapter.SubsctiptionRecommendAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class SubscriptionRecommend extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
	private String TAG = SubscriptionRecommend.class.getSimpleName();

	private SubsctiptionRecommendAdapter adapter;
	private XListView listView;
	private SubRecommReceiver receiver;
	
	private List<SubscriptionsAbstract> subDatas = new ArrayList<SubscriptionsAbstract>();
	
	/**
	 * Set from each success event and cleared on failure, but it only reaches the list view when
	 * updateAdapter next runs.
	 */
	private boolean hasMore = false;
	/**
	 * Id of the last tapped row, or null before any tap; the receiver uses it to find the row to
	 * update.
	 */
	private Long clickId = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_subsctiption);
		
		init();
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isActivity = true;
	}

	private void init() {
		setTitle("订阅号推荐");
		setLeftBack("", true, false);
		setRightNext(false, "", 0);
		
		listView = (XListView) findViewById(R.id.sub_list);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		updateAdapter();
		listView.startRefresh();
		
	    receiver = new SubRecommReceiver();
		// Registered here and unregistered in onDestroy, so it lives as long as the activity.
		registerReceiver(receiver, new IntentFilter("update_subscription"));
	}
	
	private void initData() {
		getService().getSubscriptionManager().getLatestReCommandList();
	}
	
	private void updateAdapter() {
		// The first call, made from init, builds the adapter over the still-empty list. Later
		// calls only hand it the same list again.
		if (adapter == null) {
			adapter = new SubsctiptionRecommendAdapter(mContext, subDatas);
			listView.setAdapter(adapter);
		} else {
			adapter.setData(subDatas);
		}
		
		listView.setPullLoadEnable(hasMore);
	}


	@Override
	public void onRefresh() {
		getService().getSubscriptionManager().getLatestReCommandList();
	}

	@Override
	public void onLoadMore() {
		// Paging is keyed on the id of the last loaded item. For example, if the list holds ids
		// 30, 29 and 28, history is requested after 28.
		if(!CollectionUtils.isEmpty(subDatas)){
			long lastId = subDatas.get(subDatas.size()-1).getId();
			getService().getSubscriptionManager().getHistoryReCommandList(lastId);
		}
	}
	
	public void getRefresh(List<SubscriptionsAbstract> datas ){
		// A null result keeps the current rows, while an empty list clears them. Either way the
		// refresh indicator is stopped.
		if(datas != null){
			subDatas.clear();
			subDatas.addAll(datas);
			updateAdapter();
		}
		listView.stopRefresh();
	}

	public void getLoadMore(List<SubscriptionsAbstract> datas ){
		// A null or empty page leaves the list as it is, and only the footer spinner is stopped.
		if(!CollectionUtils.isEmpty(datas)){
			subDatas.addAll(datas);
			updateAdapter();
		}
		listView.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list header occupies position 0
		position = position -1;
		// A tap on the header becomes -1 and is ignored.
		if(position >=0){
			clickId = subDatas.get(position).getId();
		Intent intent = new Intent(mContext, SubscriptionActivity.class);
		intent.putExtra("subseriptionId", subDatas.get(position).getId());
		intent.putExtra("subseriptionName", "专栏");
		intent.putExtra("isAdd", true);
		intent.putExtra("fromType", 1);
		startActivity(intent);
		}
	}
	
	public void onEventMainThread(SubscriptionEvent event) {
		// isActivity is set in onResume. While it is false, events are dropped entirely, including
		// the progress-dialog dismissal.
		if (isActivity) {
			disProgressDialog();
			switch (event.getEvent()) {
			case GET_LATEST_RECOMMAND_LIST_SUCCESS:
				hasMore = event.hashMore();
				getRefresh(event.getList());
				break;
			case GET_LATEST_RECOMMAND_LIST_FAILED:
				hasMore = false;
				showToast(event.getMsg());
				listView.stopRefresh();
				break;
			case GET_HISTORY_RECOMMAND_LIST_SUCCESS:
				hasMore = event.hashMore();
				getLoadMore(event.getList());
				break;
			case GET_HISTORY_RECOMMAND_LIST_FAILED:
				hasMore = false;
				showToast(event.getMsg());
				listView.stopLoadMore();
				break;

			default:
				break;
			}
		}
	}
	

	/**
	 * This is a linear search by id. It returns null if nothing was tapped or if a refresh has
	 * since removed that row.
	 */
	private SubscriptionsAbstract findClicked() {
		if (clickId == null) {
			return null;
		}
		for (SubscriptionsAbstract item : subDatas) {
			if (clickId.longValue() == item.getId()) {
				return item;
			}
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiver != null){
		unregisterReceiver(receiver);
		}
	}


	public class SubRecommReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("update_subscription")) {
				boolean isConcenerd = intent.getBooleanExtra(
						"isConcerned", false);
				// clickId is the id of the last tapped subscription; the result sent back by
				// the opened subscription screen is applied to the row with that id, if present.
				SubscriptionsAbstract clicked = findClicked();
				if (clicked != null) {
					clicked.setConcerned(isConcenerd);
				}

				// The adapter is refreshed even when no row matched.
				updateAdapter();
			}

		}

	}

}
