/*
 * Hosts a three-tab question screen (questions, find experts, personal) in a FragmentTabHost, plus
 * a nickname hint overlay. A broadcast with action "leader_user_question" carries x and y; the
 * receiver places the nickname image one text line above that point and shows the overlay. A touch
 * on the overlay, iKnowClick or goEditClick hides it and stores false under
 * "isShowleaderUserQuestionView". goEditClick opens EditTextNameActivity for a result, and the
 * returned name is written into a cloned user record and sent to the user manager, whose UserEvent
 * reply reaches onEventMainThread. The receiver is registered in initData and unregistered in
 * onDestroy.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.fragment.ExpertFragment;
import com.bratalix.app.fragment.OnAppearListener;
import com.bratalix.app.fragment.QuoraLatestFragment;
import com.bratalix.app.fragment.QuoraPersonalFragment;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.user.UserEvent;
import com.bratalix.sdk.utils.BeanUtils;

public class TeacherHelpMainActivity extends BaseActivity {

	private LayoutInflater layoutInflater;
	private FragmentTabHost mTabHost;
	private RelativeLayout leaderUserQuestionView;
	private ImageView imNickName;
	private LeaderUserQuestionReceiver receiver;
	public static final int RESULT_CUSTOMNAME = 1;
	/**
	 * Copy of the user info taken in initData; it is null when user was null, and updataParentInfo
	 * then does nothing.
	 */
	private User parentData;
	// 定义数组来存放按钮图片
	private int mImageViewArray[] = {R.drawable.teacher_help_question_selector,R.drawable.teacher_help_expert_selector, R.drawable.teacher_help_personal_selector};

	/**
	 * The icon, fragment class and label arrays are parallel: tab i takes entry i of each, and the
	 * loop counts by fragmentArray, so all three need the same length.
	 */
	private Class<?> fragmentArray[] = { QuoraLatestFragment.class, ExpertFragment.class,  QuoraPersonalFragment.class };

	// Tab选项卡的文字
	private String mTextviewArray[] = { "问题", "找专家", "个人" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_teacher_help);
		initView();
		initData();
	}

	private void initData() {
		receiver = new LeaderUserQuestionReceiver();
		registerReceiver(receiver, new IntentFilter("leader_user_question"));
		if (user != null) {
			parentData = BeanUtils.clone(getService().getUserManager().getUserInfo(user.getUserId()));
		}
	}

	private void initView() {
		layoutInflater = LayoutInflater.from(this);
		mTabHost = (FragmentTabHost) initViewById(R.id.main_tabhost);
		leaderUserQuestionView = (RelativeLayout) initViewById(R.id.leader_user_question_view);
		imNickName = (ImageView) initViewById(R.id.im_nick_name);
		// setup must run before any addTab call.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tabcontent);
		mTabHost.getTabWidget().setDividerDrawable(R.color.white);
		int count = fragmentArray.length;
		for (int i = 0; i < count; i++) {
			// 给每个Tab按钮设置图标、文字和内容
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
			// 将Tab按钮添加进Tab选项卡中
			mTabHost.addTab(tabSpec, fragmentArray[i], null);
		}
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String paramString) {
				// The tab now shown loads when it first appears.
				getSupportFragmentManager().executePendingTransactions();
				Fragment shown = getSupportFragmentManager().findFragmentByTag(paramString);
				if (shown instanceof OnAppearListener) {
					((OnAppearListener) shown).appear();
				}
			}
		});
	}

	/**
	 * 给Tab按钮设置图标和文字
	 */
	private View getTabItemView(int index) {
		View view = layoutInflater.inflate(R.layout.layout_teacher_help_button, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(mImageViewArray[index]);

		TextView textView = (TextView) view.findViewById(R.id.textview);
		textView.setText(mTextviewArray[index]);
		if (index == 0) {
			// Tab 0 is shown first, so its label starts selected.
			textView.setSelected(true);
		}
		return view;
	}

	public void iKnowClick(View view) {
		leaderUserQuestionView.setVisibility(View.GONE);
		PreferenceUtils.setPrefBoolean(this, "isShowleaderUserQuestionView", false);
	}

	public void goEditClick(View view) {
		leaderUserQuestionView.setVisibility(View.GONE);
		Intent custom_intent = new Intent(this, EditTextNameActivity.class);
		custom_intent.putExtra("title", "修改昵称");
		custom_intent.putExtra("hint", "请输入昵称");
		custom_intent.putExtra("TeacherHelpActivity", true);
		// Prefills the editor with the current name; the result returns under RESULT_CUSTOMNAME.
		custom_intent.putExtra("name", user.getCustomName());
		startActivityForResult(custom_intent, RESULT_CUSTOMNAME);
		PreferenceUtils.setPrefBoolean(this, "isShowleaderUserQuestionView", false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case RESULT_CUSTOMNAME:
			// No data or no name extra skips the update.
			if (data != null) {
				if (data.getStringExtra("name") != null) {
					updataParentInfo(data.getStringExtra("name"));
				}
			}
			break;
		default:
			break;
		}

	}

	public void updataParentInfo(String nickname) {
		if (parentData != null) {
			// An empty nickname keeps the old name but still sends the update.
			if (!TextUtils.isEmpty(nickname)) {
				parentData.setCustomName(nickname);
			}
			getService().getUserManager().updateUserInfo(parentData);
		}
	}

	/***
	 * 修改昵称结果回调
	 * 
	 */
	public void onEventMainThread(UserEvent event) {
		if (isActivity) {
			switch (event.getEvent()) {
			// On success it shows a toast, sends the profileChange message, logs and reloads
			// through getData.
			case UPDATE_USER_SUCCESS:
				showToast("修改昵称成功");
				sendTouChuan("profileChange");
				showAndSaveLog(TAG, "修改信息成功", false);
				getData();
				break;
			case UPDATE_USER_FAILED:
				showToast(event.getMsg());
				showAndSaveLog(TAG, "修改信息失败" + event.getMsg(), false);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters only if initData created and registered the receiver.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	private int getFontHeight(float fontSize) {
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Height runs from the font top to its descent, rounded up, plus 2 px; a top of -15.2 and
		// a descent of 4.1 give ceil(19.3) + 2 = 22.
		return (int) Math.ceil(fm.descent - fm.top) +2;
	}

	class LeaderUserQuestionReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Missing coordinates default to 0; the image's top margin is y minus the text height,
			// so y = 300 with a height of 22 gives 278.
			int viewX = intent.getIntExtra("x", 0);
			int viewY = intent.getIntExtra("y", 0);
			Resources resource = getResources();
			int textHeight = getFontHeight(resource.getDimension(R.dimen.sp_16));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(viewX, viewY - textHeight, 0, 0);
			imNickName.setLayoutParams(params);
			leaderUserQuestionView.setVisibility(View.VISIBLE);
			// Each broadcast installs a fresh touch listener on the overlay.
			leaderUserQuestionView.setOnTouchListener(new OnUserTouchListener());

		}
	}

	private class OnUserTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Down, up and move all hide the overlay and consume the touch; other actions return
			// false.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
				leaderUserQuestionView.setVisibility(View.GONE);
				PreferenceUtils.setPrefBoolean(TeacherHelpMainActivity.this, "isShowleaderUserQuestionView", false);
				return true;
			default:
				break;
			}

			return false;
		}
	}

}
