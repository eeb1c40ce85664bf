/*
 * Shows a list of check-in records and a switch for voice speech. Data is requested through the
 * check-in manager of `getService()`, and the results come back later as a `CheckInEvent` in
 * `onEventMainThread`. Newer records returned by a refresh are put at the front of
 * `checkInRecords`, and older ones returned by load-more are added at the end. After each change,
 * `updateAdapter` shows or hides the empty background, redraws the list and enables paging from
 * `hasMore`. The speech state is kept in the `checkinFlag` preference. A receiver registered in
 * `init` and released in `onDestroy` lets a `voice_speech_action` broadcast turn the display off
 * or start a refresh.
 */
package com.bratalix.app.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.home.adapter.CheckInAdapter;
import com.bratalix.app.teacher.R;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.GifMovieView;
import com.bratalix.sdk.db.entity.CheckInRecord;
import com.bratalix.sdk.event.attendance.CheckInEvent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class HomeCardActivity extends BaseActivity implements XListView.IXListViewListener {
	private String TAG;

	private List<CheckInRecord> checkInRecords;

	private SwipeListView swipeListView;
	private CheckInAdapter adapter;
	private RelativeLayout card_bg;

	/**
	 * Set from the latest success event and read by `showFooterView`; while it is false, pulling
	 * up to load more is disabled.
	 */
	private boolean hasMore = false;

	private ImageView checkin_speech_button;

	private MediaPlayer mediaPlayer;

	private GifMovieView voice_speech;
	private SwitchRecivier receicer;

	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.checkin_layout);

		init();

		// The first request passes 0 because no record is held yet; `onRefresh` also passes 0
		// whenever the list is empty.
		refreshData(0);
	}

	/**
	 * No result is returned here: the records arrive later through `onEventMainThread` as
	 * `CHILD_CHECKIN_LATEST_*`.
	 */
	private void refreshData(long maxRecordId) {
		getService().getCheckInManager().getLatestChildCheckInRecords(maxRecordId);
	}

	/**
	 * Receives the id of the last record held, and its answer arrives as
	 * `CHILD_CHECKIN_HISTORY_*`.
	 */
	private void loadHistoryData(long sinceRecordId) {
		getService().getCheckInManager().getHistoryChildCheckInRecords(sinceRecordId);
	}

	private void init() {
		setTitle(getString(R.string.checkin_voice));
		setLeftBack("", true, false);
		setRightNext(false, "", 0);

		TAG = HomeCardActivity.class.getSimpleName();

		checkInRecords = new ArrayList<CheckInRecord>();

		swipeListView = (SwipeListView) findViewById(R.id.home_card_list);
		card_bg = (RelativeLayout) findViewById(R.id.card_bg);
		voice_speech = (GifMovieView) findViewById(R.id.voice_speech);

		voice_speech.setMovieResource(com.bratalix.app.R.drawable.voice_speech_bg);

		// The width is then set to the display width in pixels, in place of the `FILL_PARENT`
		// constant.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.width = Utils.getDisplayWidth(mContext);
		voice_speech.setLayoutParams(lp);

		swipeListView.setXListViewListener(this);
		// The refresh indicator starts here and is stopped either by `getResresh` or by a failure
		// event.
		swipeListView.startRefresh();

		// On this first call the list is empty, so `card_bg` becomes visible and the adapter is
		// created over `checkInRecords`; later changes reach the adapter through
		// `notifyDataSetChanged`.
		updateAdapter();
		
		checkin_speech_button = (ImageView) findViewById(R.id.checkin_speech_button);
		// When the preference has never been written, speech starts in the off state.
		boolean checkFlag = PreferenceUtils.getPrefBoolean(mContext, SysConstants.checkinFlag, false);
		if (checkFlag) {
			speechService.startSpeech();
			checkin_speech_button.setImageResource(com.bratalix.app.R.drawable.ic_voice_on);
			voice_speech.setVisibility(View.VISIBLE);
		} else {
			speechService.stopSpeech();
			checkin_speech_button.setImageResource(com.bratalix.app.R.drawable.ic_voice_off);
		}

		checkin_speech_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored flag is read, inverted and written back, so each click switches
				// between the two states and plays the matching sound.
				boolean checkFlag = PreferenceUtils.getPrefBoolean(mContext, SysConstants.checkinFlag, false);
				if (checkFlag) {
					speechService.stopSpeech();
					playSound(com.bratalix.app.R.raw.off);
					checkin_speech_button.setImageResource(com.bratalix.app.R.drawable.ic_voice_off);
					voice_speech.setVisibility(View.INVISIBLE);
					PreferenceUtils.setPrefBoolean(mContext, SysConstants.checkinFlag, false);
				} else {
					speechService.startSpeech();
					playSound(com.bratalix.app.R.raw.start);
					checkin_speech_button.setImageResource(com.bratalix.app.R.drawable.ic_voice_on);
					voice_speech.setVisibility(View.VISIBLE);
					PreferenceUtils.setPrefBoolean(mContext, SysConstants.checkinFlag, true);
				}
			}
		});

		// 动态注册广播
		receicer = new SwitchRecivier();
		// This action string has to match the check in `SwitchRecivier.onReceive`.
		registerReceiver(receicer, new IntentFilter("voice_speech_action"));
	}

	/** 刷卡记录事件回调方法 */
	public void onEventMainThread(CheckInEvent event) {
		// Events are dropped while `super.isActivity` is false.
		if (!super.isActivity) {
			return;
		}
		List<CheckInRecord> tempList = new ArrayList<CheckInRecord>();
		switch (event.getEvent()) {
		case CHILD_CHECKIN_LATEST_SUCCESS: // 获取幼儿刷卡记录成功
			tempList = event.getCheckInRecords();
			hasMore = event.isHasMore();

			getResresh(tempList);
			showAndSaveLog(TAG, "获取幼儿刷卡记录成功 size = " + checkInRecords.size(), false);
			break;
		case CHILD_CHECKIN_LATEST_FAILED: // 获取幼儿刷卡记录失败
			// On a failure both indicators are stopped, whichever one was running, and the list is
			// redrawn without changes.
			swipeListView.stopLoadMore();
			swipeListView.stopRefresh();
			showToast(event.getMsg());
			updateAdapter();
			showAndSaveLog(TAG, "获取幼儿刷卡记录失败   --" + event.getMsg(), false);
			break;
		case CHILD_CHECKIN_HISTORY_SUCCESS: // 上拉加载幼儿刷卡记录成功
			tempList = event.getCheckInRecords();
			hasMore = event.isHasMore();
			getLoadMore(tempList);

			showAndSaveLog(TAG, "上拉加载幼儿刷卡记录成功 size = " + checkInRecords.size(), false);
			break;
		case CHILD_CHECKIN_HISTORY_FAILED: // 上拉加载幼儿刷卡记录失败
			swipeListView.stopLoadMore();
			swipeListView.stopRefresh();
			showToast(event.getMsg());
			updateAdapter();
			showAndSaveLog(TAG, "上拉加载幼儿刷卡记录失败   --" + event.getMsg(), false);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();

	}

	@Override
	public void onRefresh() {
		// Passes the id of the first record held; for example, a list that starts with id 58 sends
		// 58.
		if (checkInRecords != null && checkInRecords.size() > 0) {
			refreshData(checkInRecords.get(0).getCheckInRecordId());
		} else {
			refreshData(0);
		}
	}

	/**
	 * When a list is given, the adapter first gets the time of the record that was first until
	 * now, and then the new records are inserted before it. For example, with [A] held and [B, C]
	 * received, `lastTime` is A's time and the list becomes [B, C, A].
	 */
	private void getResresh(List<CheckInRecord> list) {
		if (list != null && list.size() > 0) {
			if (adapter != null) {
				if (checkInRecords != null && checkInRecords.size() > 0) {
					adapter.setLastTime(checkInRecords.get(0).getCheckInTime());
				}
			}
			checkInRecords.addAll(0, list);
		}
		// Runs even when nothing new arrived, so the refresh indicator always ends.
		swipeListView.stopRefresh();

		updateAdapter();
	}

	@Override
	public void onLoadMore() {
		if (checkInRecords != null && checkInRecords.size() > 0) {
			// The id of the last element, for example index 2 when three records are held.
			long leastCheckinId = checkInRecords.get(checkInRecords.size() - 1).getCheckInRecordId();
			loadHistoryData(leastCheckinId);
		} else {
			// With no records there is nothing to page from, so the indicator stops at once.
			swipeListView.stopLoadMore();
		}
	}

	public void getLoadMore(List<CheckInRecord> list) {
		if (list != null && list.size() > 0) {
			// Older records go at the end, after the records already shown.
			checkInRecords.addAll(list);
		}
		updateAdapter();
		swipeListView.stopLoadMore();
	}

	public void showFooterView() {
		if (hasMore) {
			swipeListView.setPullLoadEnable(true);
		} else {
			swipeListView.setPullLoadEnable(false);
		}
	}

	/**
	 * An empty list shows `card_bg` in place of the rows.
	 */
	public void updateAdapter() {
		if (checkInRecords != null && checkInRecords.size() > 0) {
			card_bg.setVisibility(View.GONE);
		} else {
			card_bg.setVisibility(View.VISIBLE);
		}

		if (adapter == null) {
			adapter = new CheckInAdapter(mContext, checkInRecords);
			swipeListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		showFooterView();
	}

	public void onclickRightImg() {
		showBtnDialog(new String[] {
				getString(R.string.btn_clear), getString(R.string.btn_cancel)
		});
	}

	public void onclickBtn1() {
		super.onclickBtn1();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The receiver is created in `init`, so it is unregistered only if it exists.
		if (receicer != null)
			unregisterReceiver(receicer);
	}

	public class SwitchRecivier extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// "off" changes only the icon and hides the animation, without writing `checkinFlag`;
			// "refresh" runs the same path as a pull-down.
			if (intent.getAction().equals("voice_speech_action")) {
				String type = intent.getStringExtra("type");
				if ("off".equals(type)) {
					checkin_speech_button.setImageResource(com.bratalix.app.R.drawable.ic_voice_off);
					voice_speech.setVisibility(View.INVISIBLE);
				} else if ("refresh".equals(type)) {
					onRefresh();
				}
			}
		}
	}

	/**
	 * Each call puts a new player in `mediaPlayer`. Any exception, including one caused by
	 * `MediaPlayer.create` returning null, is printed and then ignored.
	 */
	public void playSound(int id) {
		try {
			mediaPlayer = MediaPlayer.create(mContext, id);

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					System.out.println("start");
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					System.out.println("complete");
				}
			});
			// MediaPlayer.create() returns an already prepared player
			mediaPlayer.start();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

}
