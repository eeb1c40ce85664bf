/*
 * Shows a list of level rewards and updates it as reward events arrive on the main thread.
 * initDate asks the score manager for the reward list and binds the adapter to an empty list.
 * onEventMainThread then swaps in the fetched list, or after a reward is claimed drops that entry
 * and shows the score dialog. clickPos is public and is not written in this class, so it must
 * already hold the claimed row's index when GET_REWARD_SUCCESS arrives.
 */
package com.bratalix.app.activity;

import android.os.Bundle;

import com.bratalix.app.R;
import com.bratalix.app.adapter.GetPrizeAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.ui.dialog.CommonDialogReward;
import com.bratalix.rpc.proto.LevelReward;
import com.bratalix.sdk.event.score.RewardEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class GetPrizeActivity extends BaseActivity {

	private String TAG = GetPrizeActivity.class.getSimpleName();
	
	private XListView xListView;
	private GetPrizeAdapter adapter;

	private List<LevelReward> list;
	private List<LevelReward> afterRewardList;
	
	private CommonDialogReward dialogReward;

	public int clickPos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_get_prize);
		setTitle("领取奖励");
		setLeftBack("", true, false);
		
		initView();
		initDate();
	}

	private void initView() {
		xListView = (XListView) findViewById(R.id.xListView);
		xListView.setPullRefreshEnable(false);
		xListView.setPullLoadEnable(false);
	}

	private void initDate() {
		list = new ArrayList<LevelReward>();
		afterRewardList = new ArrayList<LevelReward>();
		
		// The request is asynchronous and its result comes back as a RewardEvent, so the adapter
		// starts out bound to the empty list.
		getService().getScoreManager().getRewardList();

		adapter = new GetPrizeAdapter(mContext, list);
		xListView.setAdapter(adapter);
	}

	public void onEventMainThread(RewardEvent event) {
		disProgressDialog();
		switch (event.getEvent()) {
		case GET_REWARD_LIST_SUCCESS:
			list = event.getRewardList();
			// A null or empty fetch leaves the adapter showing whatever list it already had.
			if (!CollectionUtils.isEmpty(list)){
				adapter.setList(list);
			}
			showAndSaveLog(TAG, "获取奖励列表成功", false);
			break;
		case GET_REWARD_LIST_FAILED:
			showToast(event.getMsg());
			showAndSaveLog(TAG, "获取奖励列表失败", false);
			break;
		case GET_REWARD_SUCCESS:
			// The copy from list is made only while afterRewardList is empty, so later claims
			// remove from the already shortened copy: with 3 rewards, claiming index 1 leaves 2,
			// and the next claim indexes into those 2.
			if (CollectionUtils.isEmpty(afterRewardList)){
				for (LevelReward reward : list){
					afterRewardList.add(reward);
				}
			}
			afterRewardList.remove(clickPos);
			adapter.setList(afterRewardList);
			showScoreDialog(event.getScore(), new OnAnimationEndListener() {
				@Override
				public void onEnd() {

				}
			});
			showAndSaveLog(TAG, "获取奖励成功", false);
			break;
		case GET_REWARD_FAILD:
			showToast(event.getMsg());
			showAndSaveLog(TAG, "获取奖励失败", false);
			break;
		}
	}
	
}
