/*
 * Lists an expert's answers as a tab of SubscriptionActivity. It uses a cursor instead of page
 * numbers: load-more sends the id of the last answer held. The view is inflated once and reused.
 * Requests go through the quora manager for the expert user type, and results return as
 * AnswerEvent on the EventBus main thread. Those results are applied only while isActivity is
 * true. Latest and history successes both update hasMore, which controls pull-to-load. The inner
 * touch listener hides or shows the activity's ask icon depending on drag direction.
 */
package com.bratalix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.activity.SubscriptionActivity;
import com.bratalix.app.adapter.SubscriptionFragmentAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.rpc.proto.UserType;
import com.bratalix.sdk.event.quora.AnswerEvent;
import com.bratalix.sdk.modle.Answer;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class SubQuoraFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		SubscriptionActivity.OnAppearListener2, XListView.IXListViewListener {
	
	/**
	 * Only cleared and appended to, never reassigned, so the adapter keeps the same list object.
	 */
	private List<Answer> mAnswerList = new ArrayList<>();			// 回答列表
	/**
	 * Stays 0 until setData runs, and is passed to every answer request.
	 */
	private Long expertId = 0L;								// 老师ID
	private XListView mListView;							// 上拉listview
	private View mContentView;
	private SubscriptionFragmentAdapter adapter;			// 适配器
	private RelativeLayout mErrorView;						// 错误页面
	/**
	 * True between init or onResume and onPause. While it is false, events are ignored.
	 */
	private boolean isActivity;
	/**
	 * Set from both latest and history successes, and read by showFooterView.
	 */
	private boolean hasMore;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
        	EventBus.getDefault().register(this);
        // Inflated once with no parent and returned by every onCreateView.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_subscription_tab, null);
        initView();    
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	return mContentView;
    }
	
	@Override
	public void initView() {
		mListView = (XListView) mContentView.findViewById(R.id.stick_tab_layout_inner_view);
		mErrorView = (RelativeLayout) mContentView.findViewById(R.id.activity_bg);
		// Pull-down refresh is off, and refreshing comes from init and appear. Load-more is on
		// until the first result applies hasMore.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
	}
	
	public void initData() {
		// Sends the request before it creates the adapter. The result is delivered later on the
		// main thread.
		getService().getQuoraManager().getLatestAnswers(null, expertId, UserType.EXPERT);
		adapter = new SubscriptionFragmentAdapter(getActivity(), mAnswerList);
		mListView.setAdapter(adapter);
	}
	
	public void setData(long id) {
		expertId = id;
	}
	
	public static SubQuoraFragment getInstance() {
	   	// The local is always null, so each call returns a new fragment.
	   	SubQuoraFragment fg = null;
	   	if (fg == null)
	   		fg = new SubQuoraFragment();
	   	return fg;
	}

	@Override
	public void onRefresh() {
		getService().getQuoraManager().getLatestAnswers(null, expertId, UserType.EXPERT);
	}
	
	@Override
	public void onLoadMore() {
		// The last answer's id is the history cursor. With an empty list, no request is sent and
		// the load-more spinner is not stopped here.
		if (!CollectionUtils.isEmpty(mAnswerList)) {
			int position = mAnswerList.size() - 1;
			Answer answer = mAnswerList.get(position);
			getService().getQuoraManager().getHistoryAnswers(null, expertId, UserType.EXPERT, answer.getAnswerId());
		}
	}

	@Override
	public void onClick(View view) {}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// 列表有头部，需减一
		int adapterId = position - 1;
		if(adapterId<0){
			return;
		}
		Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
		intent.putExtra("questionId", mAnswerList.get(adapterId).getQuestionId());
		// Opens the question page for this answer's question, with questionType fixed at 0.
		intent.putExtra("questionType", 0);
		startActivity(intent);
	}

	@Override
	public void appear() {
		// An empty list triggers a fetch. Otherwise the list scrolls to the top while the activity
		// header is shown.
		if (CollectionUtils.isEmpty(mAnswerList))
			onRefresh();
		else if (!((SubscriptionActivity) getActivity()).isHeaderHidden())
			mListView.setSelection(0);
		
	}

	@Override
	public void init() {
		// Marks the fragment active before the request so the reply is applied.
		this.isActivity = true;
		this.onRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.isActivity = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		this.isActivity = false;
	}
	
	public void onEventMainThread(AnswerEvent event) {
		if (this.isActivity) {
			((SubscriptionActivity) getActivity()).stopRefresh();
			switch (event.getEvent()) {
			case GET_LATEST_ANSWER_SUCCESS:
				this.hasMore = event.isHasMore();
				getRefresh(event.getAnswers());
				break;
			case GET_LATEST_ANSWER_FAILED:
				// Turns load-more off and stops the spinner, but keeps the current answers on
				// screen.
				mListView.setPullLoadEnable(false);
				mListView.stopRefresh();
				showToast(event.getMsg());
				break;
			case GET_HISTORY_ANSWER_SUCCESS:
				this.hasMore = event.isHasMore();
				getLoadMore(event.getAnswers());
				break;
			case GET_HISTORY_ANSWER_FAILED:
				// Only the spinner stops. hasMore and the list keep their earlier state.
				mListView.stopLoadMore();
				showToast(event.getMsg());
				break;
			}
		}
	}
	
	/**
	 * 回复的刷新
	 */
	private void getRefresh(List<Answer> mAnswer) {
		// A null result keeps the old answers, while an empty list clears them and brings up the
		// error view.
		if (mAnswer != null) {
			mAnswerList.clear();
			mAnswerList.addAll(mAnswer);
		}
		updateAdapter();
		mListView.stopRefresh();
	}
	
	/** 加载历史数据 */
	private void getLoadMore(List<Answer> mAnswer) {
		if (mAnswer != null && mAnswer.size() > 0)
			mAnswerList.addAll(mAnswer);
		updateAdapter();
		mListView.stopLoadMore();
	}
	
	/**
	 * 刷新数据或加载数据，更新Adapter中数据源，同时通知Adapter更新UI
	 */
	private void updateAdapter() {
		// The error view is visible exactly when no answers are held.
		if (mAnswerList != null && mAnswerList.size() > 0){
			mErrorView.setVisibility(View.GONE);
		}else {
			mErrorView.setVisibility(View.VISIBLE);
		}
			
		
		if (adapter == null) {
			adapter = new SubscriptionFragmentAdapter(getActivity(), mAnswerList);
			mListView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();
		showFooterView();
	}
	
	/** 显示或者隐藏底部View */
	private void showFooterView() {
		if(hasMore)
			mListView.setPullLoadEnable(true);
		else
			mListView.setPullLoadEnable(false);
	}

	/**
	 * 将复用的内容视图从父布局中移除
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the reused view from its previous parent so the next onCreateView can attach
		// it.
		ViewGroup parent = (ViewGroup) mContentView.getParent();
		if(parent != null)
			parent.removeAllViewsInLayout();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate.
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * 设置SubscriptionActivity中的ask图标是否显示
	 * @param visible	Visible or Gone
	 */
	public void setAskViewVisible(int visible) {
		((SubscriptionActivity) getActivity()).setAskViewVisible(visible);
	}
	
	private class onListViewTouchListener implements View.OnTouchListener 
	{
		/**
		 * Tracks whether the ask icon is shown, so that setAskViewVisible runs only when the state
		 * changes.
		 */
		boolean isTabShow = true;
		float downY = 0;
		boolean isActionDown = false;

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isActionDown = true;
				downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A move with no recorded down, such as a gesture that began elsewhere, only
				// records its start point.
				if(!isActionDown) {
					isActionDown = true;
					downY = event.getY();
					return false;
				}
				float curY = event.getY();
				float deltaY = curY - downY;
				// A drag of more than 1 pixel upward hides the icon, and any downward drag shows
				// it. For example, a down at y=300 and a move to y=298 gives -2 and hides it,
				// while a delta between -1 and 0 changes nothing.
				if(deltaY < -1) {	//向上滑动，ask图标暂时不展示
					if(isTabShow) {
						isTabShow = false;
						setAskViewVisible(View.GONE);
					}
				} else if(deltaY > 0) {	//向下滑动，ask图标展示
					if(!isTabShow) {
						isTabShow = true;
						setAskViewVisible(View.VISIBLE);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				isActionDown = false;
				break;
			}
			// Always returns false, so the list still gets the touch and scrolls normally.
			return false;
		}
	};

}
