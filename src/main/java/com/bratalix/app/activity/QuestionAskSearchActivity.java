/*
 * Collects a question's title and description and publishes them through the quora manager. When
 * the "expertId" extra is non-zero, the question goes to that expert. Both fields are trimmed and
 * must be non-empty before the request is sent. ASK_QUESTION_SUCCESS broadcasts the new question,
 * sets RESULT_OK and closes the screen; ASK_QUESTION_FAILED keeps it open and shows the server's
 * message.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.UmengData;
import com.bratalix.sdk.event.quora.QuestionEvent;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 提问: a new question, its title and description, published with the title bar's button. With
 * the extra expertId the question is asked to that expert. The question lists learn of it from the
 * "update_new_question" broadcast (action "release").
 */
public class QuestionAskSearchActivity extends BaseActivity {

    private Long expertId;
    private EditText mTitleEdit;
    private EditText mContentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_question_ask_search_g);
        // An id of 0, which includes a missing extra, means no expert. expertId then stays null,
        // which selects the general title and is passed as null to askQuestion.
        long id = getIntent().getLongExtra("expertId", 0);
        expertId = id == 0 ? null : id;
        setTitle(getString(expertId == null ? R.string.question_ask_title_g : R.string.question_ask_expert_title_g));
        setLeftBack("", true, false);
        setRightNext(true, getString(R.string.question_publish_g), 0);
        mTitleEdit = (EditText) findViewById(R.id.question_ask_search_title);
        mContentEdit = (EditText) findViewById(R.id.question_ask_search_content);
    }

    @Override
    public void onLeftBack() {
        // The back action is logged for analytics before the normal back handling runs.
        MobclickAgent.onEvent(mContext, "experts_back", UmengData.experts_back);
        super.onLeftBack();
    }

    @Override
    public void onclickRightNext() {
        String title = mTitleEdit.getText().toString().trim();
        String content = mContentEdit.getText().toString().trim();
        // The title is checked first, so when both fields are empty only the title message shows.
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.question_ask_title_empty_g));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.question_ask_content_empty_g));
            return;
        }
        hiddenInput(this);
        showProgressDialog(this, null, true, null);
        getService().getQuoraManager().askQuestion(expertId, title, content);
        MobclickAgent.onEvent(mContext, "experts_ask_finish", UmengData.experts_ask_finish);
    }

    public void onEventMainThread(QuestionEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case ASK_QUESTION_SUCCESS:
                disProgressDialog();
                showToast(getString(R.string.question_asked_g));
                Intent intent = new Intent("update_new_question");
                intent.putExtra("refresh", true);
                intent.putExtra("action", "release");
                // An event without a question still sends the broadcast, only without the
                // "question" extra.
                if (event.getQuestion() != null) {
                    intent.putExtra("question", PbMsgUtils.transQuestion(event.getQuestion()));
                }
                // This broadcast sets the flag to true, while
                // QuestionInfoActivity.sendQuestionChanged sets it to false.
                intent.putExtra("isQuesFragement", true);
                sendBroadcast(intent);
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case ASK_QUESTION_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }
}
