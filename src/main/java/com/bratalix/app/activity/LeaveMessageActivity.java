/*
 * Lets the user type a comment on an article and submit it through the subscription manager. The
 * article id and title come in as intent extras. The right-hand title button sends the trimmed
 * text. The SubscriptionEvent reply either finishes the screen with RESULT_OK and an "isComment"
 * flag, or shows the error message. A text watcher keeps a character counter shown against 200.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;

public class LeaveMessageActivity extends BaseActivity {
	private TextView acticle_title;
	private EditText messageContentEt;
	private long articleId;
	private String articleTitle;
	private TextView maxLengthTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.leave_message_layout);
		initView();
	}

	private void initView() {
		setTitle("此处填写订阅号名称");
		setLeftBack("返回", true, false);
		setRightNext(true, "提交", 0, true);
		// A missing extra yields an article id of 0.
		articleId = getIntent().getLongExtra("articleId", 0L);
		articleTitle = getIntent().getStringExtra("articleTitle");
		setRightNextColor(R.color.skin_text_blue);
		messageContentEt = (EditText) initViewById(R.id.message_content_et);
		maxLengthTv = (TextView) initViewById(R.id.max_length_tv);
		acticle_title = (TextView)initViewById(R.id.leave_message_title);
		acticle_title.setText(articleTitle);
		messageContentEt.addTextChangedListener(new onTextChangedListener());
	}

	@Override
	public void onclickRightNext() {
		super.onclickRightNext();
		String countent = messageContentEt.getText().toString().trim();
		// Empty or whitespace-only input is refused with a toast, and no request is sent.
		if (!TextUtils.isEmpty(countent)) {
			showProgressDialog(mContext, "", true, null);
			// The call is asynchronous; the progress dialog shown above is closed in
			// onEventMainThread on either outcome.
			getService().getSubscriptionManager().addComment(articleId,
					countent);
		} else {
			showToast("请输入评论内容~");
		}
	}

	public void onEventMainThread(SubscriptionEvent event) {
		disProgressDialog();
		switch (event.getEvent()) {
		case ADD_SUBSCRIPTION_COMMENT_SUCCESS:
			Intent intetn = new Intent();
			intetn.putExtra("isComment", true);
			// A caller that started this screen for a result can read isComment as true from the
			// returned intent.
			setResult(Activity.RESULT_OK, intetn);
			finish();
			break;
		case ADD_SUBSCRIPTION_COMMENT_FAILED:
			showToast(event.getMsg());
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void writeMessageClick(View view) {
		showToast("写留言");
	}

	private class onTextChangedListener implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Counts the raw, untrimmed text, so "hi " shows 3/200. The 200 is only displayed;
			// nothing here enforces it.
			maxLengthTv.setText(s.toString().length() + "/200");

		}

	}
}
