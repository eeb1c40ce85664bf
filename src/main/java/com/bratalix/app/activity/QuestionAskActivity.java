/*
 * Lets the user write an answer to the question whose id comes in the "questionId" extra (0 if the
 * extra is absent). onCreate requests the question detail, and GET_QUESTION_DETAIL_SUCCESS keeps
 * the question and shows its title. The title bar button checks the text, hides the keyboard and
 * sends the answer with no target answer. ANSWER_QUESTION_SUCCESS broadcasts the question with one
 * more reply, if it has loaded, then closes with RESULT_OK; ANSWER_QUESTION_FAILED keeps the
 * screen open and shows the server's message.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.UmengData;
import com.bratalix.rpc.proto.Question;
import com.bratalix.sdk.event.quora.AnswerEvent;
import com.bratalix.sdk.event.quora.QuestionEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * 参与讨论: writes an answer to one question (extra questionId) and closes. The question's title
 * is shown above the input once it has loaded.
 */
public class QuestionAskActivity extends BaseActivity {

    private long questionId;
    private Question mQuestion;
    private TextView mTitleView;
    private EditText mContentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_question_ask_g);
        setTitle(getString(R.string.join_discuss));
        setLeftBack("", true, false);
        setRightNext(true, getString(R.string.question_publish_g), 0);
        questionId = getIntent().getLongExtra("questionId", 0);
        mTitleView = (TextView) findViewById(R.id.question_ask_title);
        mContentEdit = (EditText) findViewById(R.id.question_ask_content);
        getService().getQuoraManager().getQuestionDetail(questionId);
        MobclickAgent.onEvent(mContext, "experts_ask_reply", UmengData.experts_ask_reply);
    }

    @Override
    public void onclickRightNext() {
        // The text is trimmed first, so input made only of spaces counts as empty and is refused.
        String content = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.question_answer_empty_g));
            return;
        }
        hiddenInput(this);
        showProgressDialog(this, null, true, null);
        // The null third argument sends this as an answer to the question itself, not as a reply
        // to another answer.
        getService().getQuoraManager().answerQuestion(questionId, content, null);
        MobclickAgent.onEvent(mContext, "experts_ask_reply_release", UmengData.experts_ask_reply_release);
    }

    public void onEventMainThread(QuestionEvent event) {
        // Events that arrive while BaseActivity's isActivity flag is false are ignored.
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_QUESTION_DETAIL_SUCCESS:
                mQuestion = event.getQuestion();
                // The title is set only when it is non-empty; otherwise the view keeps the
                // visibility the layout gives it.
                if (mQuestion != null && !TextUtils.isEmpty(mQuestion.title)) {
                    mTitleView.setText(mQuestion.title);
                    mTitleView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(AnswerEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case ANSWER_QUESTION_SUCCESS:
                disProgressDialog();
                showToast(getString(R.string.question_answer_sent_g));
                // Without a loaded question no broadcast is sent, since the broadcast is built
                // from it. Example count: replyNum null gives 0 + 1 = 1, and replyNum 4 gives 5.
                if (mQuestion != null) {
                    // The question lists show one more answer.
                    QuestionInfoActivity.sendQuestionChanged(this, mQuestion,
                            (mQuestion.replyNum == null ? 0 : mQuestion.replyNum) + 1, "update");
                }
                // The caller receives RESULT_OK only after an answer has been sent successfully.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case ANSWER_QUESTION_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }
}
