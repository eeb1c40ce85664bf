/*
 * Shows one user's profile header above a paged list of that user's questions and answers.
 * onCreate and pull-to-refresh ask QuoraManager for the latest page, and load-more asks for older
 * items after the last one's createOn. Results arrive as QuestionAndAnswerEvent on the main
 * thread: a latest success replaces the list and fills the header, while a history success
 * appends. mHasMore from the latest success event decides whether load-more is offered.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.adapter.QAAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.rpc.proto.PersonalQuestionsAndAnswers;
import com.bratalix.sdk.event.quora.QuestionAndAnswerEvent;
import com.bratalix.sdk.event.user.UserEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 育儿问答-用户详细资料
 */

public class QuoraPersonalDetailActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener {
	private View mHeaderView;
	private ImageView mImg;
	private TextView mName,mLevel;
	private TextView mTag;
	/**
	 * The list shows two header rows before the data: position 0 and mHeaderView at position 1.
	 */
	private XListView mXListView;
	private List<PersonalQuestionsAndAnswers> mList = new ArrayList<PersonalQuestionsAndAnswers>();
	private QAAdapter mAdapter;
	/**
	 * Read from the "userId" intent extra; it is 0 if the extra is missing.
	 */
	private long mUserId;
	private View mNoMsg;
	/**
	 * Copied from each success event and passed to setPullLoadEnable in updateAdapter.
	 */
	private boolean mHasMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_quora_personal_detail);
		setTitle("详细资料");
		mUserId = getIntent().getLongExtra("userId", 0);
		mXListView = (XListView) findViewById(R.id.xListView);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);

		mNoMsg = findViewById(R.id.activity_bg);

		// Inflated without a parent, then added as a list header; this shifts item positions by
		// one.
		mHeaderView = LayoutInflater.from(this).inflate(R.layout.quora_personal_detail_header, null);
		mImg = (ImageView) mHeaderView.findViewById(R.id.quora_personal_img);
		mName = (TextView) mHeaderView.findViewById(R.id.quora_personal_name);
		mTag = (TextView) mHeaderView.findViewById(R.id.quora_personal_tag);
		mLevel = (TextView)mHeaderView.findViewById(R.id.quora_personal_level);
		mXListView.addHeaderView(mHeaderView);
		findViewById(R.id.tv_left).setOnClickListener(this);
		
		// The progress dialog shown next is dismissed by the first QuestionAndAnswerEvent of any
		// kind.
		getService().getQuoraManager().getLatestQuestionAndReply(mUserId);
		showProgressDialog(this, null, true, null);
	}

	/**
	 * Called when a view has been clicked.
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * <p>Callback method to be invoked when an item in this AdapterView has
	 * been clicked.</p>
	 *
	 * <p>Implementers can call getItemAtPosition(position) if they need
	 * to access the data associated with the selected item.</p>
	 * @param parent The AdapterView where the click happened.
	 * @param view The view that was clicked.
	 * @param position The position of the view in the adapter.
	 * @param id The row id of the item that was clicked.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Subtracts the two header rows: position 2 maps to mList index 0, and positions 0–1 are
		// ignored.
		position = position - 1 - 1;
		if (position >= 0) {
			Intent mIntent = new Intent(this, QuestionInfoActivity.class);
			mIntent.putExtra("questionId", mList.get(position).id);
			mIntent.putExtra("questionType", 0);
			startActivityForResult(mIntent, QuoraActivity.REQUEST_LETEST_QUESTION);
		}
	}

	/**
	 * Pull to refresh: reload the latest questions and answers
	 */
	@Override
	public void onRefresh() {
		getService().getQuoraManager().getLatestQuestionAndReply(mUserId);
	}

	/**
	 * Load older questions and answers after the last loaded one
	 */
	@Override
	public void onLoadMore() {
		// Pages backward using the createOn of the last loaded item as the cursor; mList must be
		// non-empty here.
		getService().getQuoraManager().getHistoryQuestionAndReply(mUserId, mList.get(mList.size() - 1).createOn);
	}

	/**
	 * 问答接口事件总接收(UI线程)
	 *
	 * @param event
	 *            Question问答接口 EvenModel
	 */
	public void onEventMainThread(QuestionAndAnswerEvent event) {
		// Events are handled only while isActivity is true; the dialog is dismissed for every
		// event type.
		if (isActivity) {
			disProgressDialog();
			switch (event.getEvent()) {
				case GET_LATEST_QA_SUCCESS:
					mHasMore = event.isHasMore();
					// An empty response leaves the current items in place but still stops the
					// refresh spinner.
					setRefresh(event.getList());
					// The empty-state view follows this response alone, not the list that is kept
					// on screen.
					if (CollectionUtils.isEmpty(event.getList())) {
						mNoMsg.setVisibility(View.VISIBLE);
					} else {
						mNoMsg.setVisibility(View.GONE);
					}
					// Declared final so the click listener below can capture the URL.
					final String avatorUrl = event.getAvator();
					//加载头像
					ImageLoader.getInstance().displayImage(avatorUrl, mImg, ImageUtils.DIO_USER_ICON_round_4);
					mName.setText(event.getUserName());
					// For example, level 3 is shown as "Lv3".
					mLevel.setText("Lv" + String.valueOf(event.getLevel()));
					if (event.isShowTag()) {
						mTag.setText(event.getShowTag());
						mTag.setVisibility(View.VISIBLE);
					} else {
						mTag.setVisibility(View.GONE);
					}

					// The listener is replaced on every latest success. It opens the image viewer
					// with a one-item list only when the URL is non-empty.
					mImg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!TextUtils.isEmpty(avatorUrl)) {
								ArrayList<String> strList = new ArrayList<String>();
								strList.add(avatorUrl);
								NewPicActivity.invoke(QuoraPersonalDetailActivity.this, avatorUrl, true, strList);
							}
						}
					});
					break;
				case GET_LATEST_QA_FAILED:
					showToast(event.getMsg());
					// Stops the spinner that setRefresh would otherwise have stopped.
					mXListView.stopRefresh();
					break;
				case GET_HISTORY_QA_SUCCESS:
					mHasMore = event.isHasMore();
					setLoadMore(event.getList());
					break;
				case GET_HISTORY_QA_FAILED:
					showToast(event.getMsg());
					// Stops the load-more footer that setLoadMore would otherwise have stopped.
					mXListView.stopLoadMore();
					break;
				default:
					break;
			}

		}

	}

	/**
	 * 用户接口事件总接收(UI线程)
	 * 
	 * @param event
	 *            Profile接口 EvenModel
	 */
	public void onEventMainThread(UserEvent event) {
		if (isActivity) {
			switch (event.getEvent()) {
			case FROM_SERVICE_USER_FAILED: // 从服务器获取用户个人信息失败
				showToast(event.getMsg());
				break;
			}
		}

	}

	/**
	 * Creates the adapter on the first result. After that it only notifies, because the adapter
	 * holds mList itself, so changes made in setRefresh and setLoadMore show up directly.
	 */
	public void updateAdapter() {
		if (mAdapter == null) {
			mAdapter = new QAAdapter(this, mList);
			mXListView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		mXListView.setPullLoadEnable(mHasMore);
	}

	public void setRefresh(
			List<PersonalQuestionsAndAnswers> questionAddTops) {
		// Replaces the list only when new items arrived.
		if (!CollectionUtils.isEmpty(questionAddTops)) {
			mList.clear();
			mList.addAll(questionAddTops);
		}
		mXListView.stopRefresh();
		updateAdapter();
	}

	public void setLoadMore(
			List<PersonalQuestionsAndAnswers> questionAddTops) {
		if (!CollectionUtils.isEmpty(questionAddTops)) {
			// Appends older items after the ones already loaded.
			mList.addAll(questionAddTops);
		}
		mXListView.stopLoadMore();
		updateAdapter();
	}
}
