/*
 * Shows the report reasons fetched from the accusation manager, lets the user pick one through the
 * adapter's selection callbacks, and sends a report for the target type and id taken from the
 * launching Intent. onCreate reads the extras, initView builds the screen and starts the fetch,
 * and onEventMainThread either fills the list or closes the screen once the report succeeds. The
 * chosen reason lives in selectedTag, and commitAccusation checks it before anything is sent.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratalix.app.R;
import com.bratalix.app.adapter.AccusationAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.rpc.proto.AccusationTargetTypeEnum;
import com.bratalix.rpc.proto.Tag;
import com.bratalix.sdk.event.accusation.AccusationEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 举报界面
 */
public class AccusationActivity extends BaseActivity {

	private XListView listview;
	private List<Tag> list;
	private AccusationAdapter adapter;
	private Tag selectedTag;

	private AccusationTargetTypeEnum targetType;
	private long targetId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		targetType = (AccusationTargetTypeEnum) intent.getSerializableExtra("targetType");
		// If the extra is missing, targetId falls back to 0.
		targetId = intent.getLongExtra("targetId", 0);
		initView();
	}

	private void initView() {
		setContentLayout(R.layout.activity_accusation);
		setTitle("举报有问题的内容");
		setLeftBack("返回", true, false);
		listview = (XListView) findViewById(R.id.listview);
		findViewById(R.id.bt_commit).setOnClickListener(this);
		initData();
	}

	private void initData() {
		// Each kind of AccusationEvent first runs disProgressDialog, which closes the dialog
		// opened here.
		showProgressDialog(mContext, null, true, null);
		getService().getAccusationManager().fetchAccusationList();
		list = new ArrayList<>();
	}

	public void onEventMainThread(AccusationEvent event) {
		disProgressDialog();
		switch (event.getEvent()) {
		case GET_ACCUSATION_SUCCESS:
			// An empty tag list keeps the earlier list and leaves the adapter untouched.
			if (!CollectionUtils.isEmpty(event.getTagsList())) {
				list = event.getTagsList();
				updateAdapter(list);
			}
			break;
		case GET_ACCUSATION_FAILED:
			showToast(event.getMsg());
			break;
		case ACCUSATION_SUCCESS:
			showToast("举报成功");
			finish();
			break;
		case ACCUSATION_FAILED:
			showToast(event.getMsg());
			break;
		default:
			break;
		}
	}

	private void updateAdapter(final List<Tag> list) {
		// The listener captures the list passed on this first call, so positions reported later
		// index into that list.
		if (adapter == null) {
			adapter = new AccusationAdapter(mContext, list);
			adapter.setSelectedListener(new AccusationAdapter.SelectedListener() {
				@Override
				public void onSelected(int position) {
					selectedTag = list.get(position);
				}

				@Override
				public void onUnSelected() {
					selectedTag = null;
				}
			});
			listview.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	private void commitAccusation() {
		// With no reason chosen, only a toast is shown and no request goes out.
		if (selectedTag == null) {
			showToast("请选择举报原因");
		} else {
			showProgressDialog(mContext, null, true, null);
			getService().getAccusationManager().accusation(targetType, targetId, selectedTag.id);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bt_commit:
			commitAccusation();
			break;
		}
	}
}
