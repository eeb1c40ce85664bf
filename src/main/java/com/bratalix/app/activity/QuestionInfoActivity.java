/*
 * Shows one question and its answers, and lets the user answer, reply, thank and delete. onCreate
 * and pull-to-refresh each request the question detail and the latest answers; the two results
 * arrive separately as QuestionEvent and AnswerEvent on the main thread. mAnswers backs the
 * adapter and mAnswerNum holds the count shown in the header. mTargetId decides what the send
 * button answers, and mDeleteQuestion tells the shared confirm dialog which delete it confirms.
 * Successful changes go out through sendQuestionBroadcast, which also sets the caller's result.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.adapter.QuestionDetailGridAdapter;
import com.bratalix.app.adapter.QuestionInfoAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.MyGridView;
import com.bratalix.rpc.proto.Attach;
import com.bratalix.rpc.proto.Question;
import com.bratalix.sdk.event.quora.AnswerEvent;
import com.bratalix.sdk.event.quora.QuestionEvent;
import com.bratalix.sdk.modle.Answer;
import com.bratalix.sdk.utils.CollectionUtils;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 问题详情: the question (title, author, content, pictures) as the list header and its answers
 * below, newest first. The input at the bottom answers the question, or replies to an answer once
 * one has been tapped (setEditMsg). The user thanks answers, deletes their own answers and their
 * own question. Each change of the question is sent as the "update_new_question" broadcast the
 * question lists listen to.
 */
public class QuestionInfoActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Rows above the first answer: the list's refresh header and the question header.
     */
    private static final int HEADER_COUNT = 2;

    /**
     * Comes from the "questionId" extra and is 0 when the extra is missing. Every request this
     * screen makes is keyed by it.
     */
    private long questionId;
    /**
     * 0: a question of the Q&A lists, the only type the callers pass.
     */
    private int questionType;
    private Question mQuestion;
    /**
     * The answer count shown in the header. It starts from the question's replyNum, is never shown
     * below the number of loaded answers, and moves by one for each answer sent or deleted here.
     */
    private int mAnswerNum;

    private XListView mListView;
    private TextView mTitleView;
    private ImageView mAvatarView;
    private TextView mAuthorView;
    private TextView mTagView;
    private TextView mTimeView;
    private TextView mContentView;
    private MyGridView mGridView;
    private TextView mAnswerCountView;
    private View mNoAnswerView;
    private View mReplyLayout;
    private EditText mEdit;
    private Button mSend;

    /**
     * The adapter reads this list directly, so every change to it here is followed by
     * updateAdapter or notifyDataSetChanged.
     */
    private ArrayList<Answer> mAnswers = new ArrayList<Answer>();
    private QuestionInfoAdapter mAdapter;
    /**
     * The server's flag from the last page of answers. It turns pull-up loading on or off and
     * tells the adapter whether the last row ends the list.
     */
    private boolean mHasMore;

    /**
     * The answer being replied to; 0 while the input answers the question.
     */
    private long mTargetId;
    /**
     * The confirm dialog asks about the question rather than an answer.
     */
    private boolean mDeleteQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_question_info_g);
        setTitle(getString(R.string.question_detail_title_g));
        setLeftBack("", true, false);
        questionId = getIntent().getLongExtra("questionId", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
        initView();
        showProgressDialog(this, null, true, null);
        getService().getQuoraManager().getQuestionDetail(questionId);
        // Detail and answers are requested together and may arrive in either order. Each success
        // handler dismisses the progress dialog.
        getService().getQuoraManager().getLatestAnswers(questionId, null, null);
    }

    private void initView() {
        mListView = (XListView) findViewById(R.id.question_info_list);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);

        View header = LayoutInflater.from(this).inflate(R.layout.question_info_header_g, null);
        mTitleView = (TextView) header.findViewById(R.id.question_info_title);
        mAvatarView = (ImageView) header.findViewById(R.id.question_info_avatar);
        mAuthorView = (TextView) header.findViewById(R.id.question_info_author);
        mTagView = (TextView) header.findViewById(R.id.question_info_tag);
        mTimeView = (TextView) header.findViewById(R.id.question_info_time);
        mContentView = (TextView) header.findViewById(R.id.question_info_content);
        mGridView = (MyGridView) header.findViewById(R.id.question_info_grid);
        mAnswerCountView = (TextView) header.findViewById(R.id.question_info_answer_count);
        mNoAnswerView = header.findViewById(R.id.question_info_no_answer);
        // A tap on the question turns the input back to answering the question.
        header.findViewById(R.id.question_info_question_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMsg(0, null);
                showReplyLayout();
                showKeyboard();
                MobclickAgent.onEvent(mContext, "experts_ask_reply", UmengData.experts_ask_reply);
            }
        });
        // The header is added before setAdapter, which a ListView requires on older Android
        // versions.
        mListView.addHeaderView(header);

        mAdapter = new QuestionInfoAdapter(this, mAnswers, this);
        mListView.setAdapter(mAdapter);

        mReplyLayout = findViewById(R.id.question_info_reply_layout);
        mEdit = (EditText) findViewById(R.id.question_info_edit);
        mSend = (Button) findViewById(R.id.question_info_send);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAnswer();
            }
        });
    }

    /**
     * Fills the header from mQuestion, which must be non-null here. It runs on every detail
     * result, including refreshes. It also resets mAnswerNum from replyNum and decides whether the
     * delete button shows.
     */
    private void bindQuestion() {
        mTitleView.setText(mQuestion.title);
        mAuthorView.setText(mQuestion.authorName);
        ImageLoader.getInstance().displayImage(mQuestion.authorAvatar, mAvatarView, ImageUtils.DIO_USER_ICON_round_4);
        // The tag shows only when isShowTag is explicitly true and the tag has text; a null flag
        // hides it.
        if (Boolean.TRUE.equals(mQuestion.isShowTag) && !TextUtils.isEmpty(mQuestion.showTag)) {
            mTagView.setText(mQuestion.showTag);
            mTagView.setVisibility(View.VISIBLE);
        } else {
            mTagView.setVisibility(View.GONE);
        }
        // With no creation time, the time view keeps whatever it showed before.
        if (mQuestion.createOn != null) {
            mTimeView.setText(Utils.getDateTime(this, mQuestion.createOn));
        }
        mContentView.setText(mQuestion.content);
        mContentView.setVisibility(TextUtils.isEmpty(mQuestion.content) ? View.GONE : View.VISIBLE);
        bindPictures(mQuestion.attaches);
        mAnswerNum = mQuestion.replyNum == null ? 0 : mQuestion.replyNum;
        updateAnswerCount();

        // The author's profile: experts have a subscription page, others their questions and answers.
        if (!Boolean.TRUE.equals(mQuestion.anonymous) && mQuestion.authorId != null) {
            View.OnClickListener authorListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, QuoraPersonalDetailActivity.class);
                    intent.putExtra("userId", mQuestion.authorId.longValue());
                    mContext.startActivity(intent);
                }
            };
            mAvatarView.setOnClickListener(authorListener);
            mAuthorView.setOnClickListener(authorListener);
        }

        // Only the author may delete the question.
        if (user != null && mQuestion.authorId != null && mQuestion.authorId.longValue() == user.getUserId()) {
            setRightNext(true, getString(R.string.delete), 0);
        } else {
            // When user is null or is not the author, the title bar button is hidden, so
            // onclickRightNext can only be reached by the author.
            setRightNext(false, null, 0);
        }
    }

    /**
     * Up to nine pictures: one fills the width, two or four go in two columns, others in three.
     */
    private void bindPictures(List<Attach> attaches) {
        // Attachments with an empty URL are skipped, and collection stops at nine URLs, so a tenth
        // picture is dropped.
        ArrayList<String> urls = new ArrayList<String>();
        if (attaches != null) {
            for (Attach attach : attaches) {
                if (!TextUtils.isEmpty(attach.fileurl) && urls.size() < 9) {
                    urls.add(attach.fileurl);
                }
            }
        }
        if (urls.isEmpty()) {
            mGridView.setVisibility(View.GONE);
            return;
        }
        // Examples: 1 picture gives 1 column; 2 or 4 give 2 columns; 3 and 5 to 9 give 3 columns.
        int columns = urls.size() == 1 ? 1 : (urls.size() == 2 || urls.size() == 4 ? 2 : 3);
        int width = Utils.getDisplayWidth(this) - Utils.dip2px(this, 24);
        // Each cell's side is the screen width less 24dp of margins, less 4dp for each gap between
        // columns, divided by the number of columns. Example: a 1080px screen where 24dp is 72px
        // and 4dp is 12px, with 3 columns, gives (1008 - 24) / 3 = 328px.
        int unit = (width - Utils.dip2px(this, 4) * (columns - 1)) / columns;
        mGridView.setNumColumns(columns);
        mGridView.setAdapter(new QuestionDetailGridAdapter(this, urls, unit));
        mGridView.setVisibility(View.VISIBLE);
    }

    private void updateAnswerCount() {
        // A server count lower than the number of loaded answers is raised to match. Example:
        // replyNum 3 with 5 answers loaded shows 5.
        if (mAnswerNum < mAnswers.size()) {
            mAnswerNum = mAnswers.size();
        }
        mAnswerCountView.setText(getString(R.string.question_answer_count_g, mAnswerNum));
    }

    /**
     * Pushes the list state to the views: the end-of-list marker, pull-up loading, the empty hint
     * and the count.
     */
    private void updateAdapter() {
        mAdapter.setLast(!mHasMore);
        mAdapter.notifyDataSetChanged();
        mListView.setPullLoadEnable(mHasMore);
        mNoAnswerView.setVisibility(mAnswers.isEmpty() ? View.VISIBLE : View.GONE);
        updateAnswerCount();
    }

    private void sendAnswer() {
        String content = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.question_answer_empty_g));
            return;
        }
        showProgressDialog(this, null, true, null);
        // A mTargetId of 0 sends an answer to the question; any other id makes the text a reply to
        // that answer. The input keeps its text until a success clears it.
        getService().getQuoraManager().answerQuestion(questionId, content, mTargetId == 0 ? null : mTargetId);
        if (mTargetId == 0) {
            MobclickAgent.onEvent(mContext, "experts_ask_reply_release", UmengData.experts_ask_reply_release);
        } else {
            MobclickAgent.onEvent(mContext, "experts_ask_reply_others_release", UmengData.experts_ask_reply_others_release);
        }
    }

    /**
     * Thanks the answer (the adapter's like button); the row shows it at once and is put back if
     * the server refuses.
     */
    public void replyComment(long answerId) {
        // An id that is not among the loaded answers does nothing.
        Answer answer = findAnswer(answerId);
        if (answer == null) {
            return;
        }
        answer.setThanked(true);
        // A null count counts as 0, so the first thank shows 1.
        answer.setThanksCount(value(answer.getThanksCount()) + 1);
        mAdapter.notifyDataSetChanged();
        // If the server refuses, the THANK_ANSWER_FAILED case undoes this change.
        getService().getQuoraManager().thankAnswer(answerId);
    }

    public void showReplyLayout() {
        mReplyLayout.setVisibility(View.VISIBLE);
    }

    public void showKeyboard() {
        showInput(mEdit);
    }

    /**
     * Points the input at an answer (id, its author's name), or back at the question when id is 0.
     */
    public void setEditMsg(long id, String name) {
        // sendAnswer reads mTargetId when the button is tapped, so the target must be set before
        // that.
        mTargetId = id;
        if (id == 0) {
            mEdit.setHint(R.string.question_answer_hint_g);
        } else {
            mEdit.setHint(getString(R.string.question_reply_hint_g, name == null ? "" : name));
        }
    }

    @Override
    public void onclickRightNext() {
        // The flag is set before the dialog opens so that onConfirm knows the question is meant;
        // onCancel clears it.
        mDeleteQuestion = true;
        showDialog(null, getString(R.string.question_delete_confirm_g), getString(R.string.cancel),
                getString(R.string.ok), false);
        MobclickAgent.onEvent(mContext, "experts_ask_delete", UmengData.experts_ask_delete);
    }

    /**
     * The confirm dialog: deletes the question, or the answer whose delete button was tapped.
     */
    @Override
    public void onConfirm() {
        if (mDeleteQuestion) {
            mDeleteQuestion = false;
            showProgressDialog(this, null, true, null);
            getService().getQuoraManager().deleteQuestion(questionId);
            MobclickAgent.onEvent(mContext, "experts_ask_delete_confirm", UmengData.experts_ask_delete_confirm);
            return;
        }
        // Otherwise the dialog came from an answer's delete button, and the adapter remembers
        // which row was tapped. An index outside the list does nothing.
        int index = mAdapter.getClickIndex();
        if (index >= 0 && index < mAnswers.size()) {
            showProgressDialog(this, null, true, null);
            getService().getQuoraManager().deleteAnswer(mAnswers.get(index).getAnswerId());
            MobclickAgent.onEvent(mContext, "experts_ask_reply_delete_confirm", UmengData.experts_ask_reply_delete_confirm);
        }
    }

    @Override
    public void onCancel() {
        mDeleteQuestion = false;
    }

    @Override
    public void onRefresh() {
        // A refresh reads both again, and the latest-answers result replaces mAnswers.
        getService().getQuoraManager().getQuestionDetail(questionId);
        getService().getQuoraManager().getLatestAnswers(questionId, null, null);
    }

    @Override
    public void onLoadMore() {
        // With no answers there is no id to page from, so the load ends at once.
        if (mAnswers.isEmpty()) {
            mListView.stopLoadMore();
            return;
        }
        // The last loaded answer's id is the cursor for the next page of older answers.
        long maxId = mAnswers.get(mAnswers.size() - 1).getAnswerId();
        getService().getQuoraManager().getHistoryAnswers(questionId, null, null, maxId);
    }

    public void onEventMainThread(QuestionEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_QUESTION_DETAIL_SUCCESS:
                disProgressDialog();
                // A success without a question shows a not-found message and leaves the header as
                // it was.
                if (event.getQuestion() == null) {
                    showToast(getString(R.string.question_not_found_g));
                    break;
                }
                mQuestion = event.getQuestion();
                bindQuestion();
                break;
            case GET_QUESTION_DETAIL_FAILED:
                disProgressDialog();
                mListView.stopRefresh();
                showToast(event.getMsg());
                break;
            case DELETE_QUESTION_SUCCESS:
                disProgressDialog();
                showToast(getString(R.string.question_deleted_g));
                // The broadcast and the result are sent before finish, so both the lists and the
                // caller learn of the removal.
                sendQuestionBroadcast("remove");
                finish();
                break;
            case DELETE_QUESTION_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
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
            case GET_LATEST_ANSWER_SUCCESS:
                disProgressDialog();
                mHasMore = event.isHasMore();
                // A latest page replaces the list, while a history page, handled below, appends to
                // it.
                mAnswers.clear();
                if (!CollectionUtils.isEmpty(event.getAnswers())) {
                    mAnswers.addAll(event.getAnswers());
                }
                mListView.stopRefresh();
                updateAdapter();
                break;
            case GET_LATEST_ANSWER_FAILED:
                disProgressDialog();
                mListView.stopRefresh();
                showToast(event.getMsg());
                break;
            case GET_HISTORY_ANSWER_SUCCESS:
                mHasMore = event.isHasMore();
                if (!CollectionUtils.isEmpty(event.getAnswers())) {
                    mAnswers.addAll(event.getAnswers());
                }
                mListView.stopLoadMore();
                updateAdapter();
                break;
            case GET_HISTORY_ANSWER_FAILED:
                mListView.stopLoadMore();
                showToast(event.getMsg());
                break;
            case ANSWER_QUESTION_SUCCESS:
                disProgressDialog();
                // A reply raises the target answer's comment count locally. Example: 2 becomes 3,
                // and null becomes 1.
                if (mTargetId != 0) {
                    Answer target = findAnswer(mTargetId);
                    if (target != null) {
                        target.setCommentCount(value(target.getCommentCount()) + 1);
                    }
                }
                if (event.getAnswer() != null) {
                    // The new answer goes to index 0, the top of the list.
                    mAnswers.add(0, event.getAnswer());
                }
                // The count rises even when the event carries no answer object.
                mAnswerNum++;
                mEdit.setText("");
                // After sending, the input goes back to answering the question.
                setEditMsg(0, null);
                hiddenInput(this);
                updateAdapter();
                // HEADER_COUNT is the list position of the first answer, so this scrolls to the
                // row just added.
                mListView.setSelection(HEADER_COUNT);
                showToast(getString(R.string.question_answer_sent_g));
                sendQuestionBroadcast("update");
                break;
            case ANSWER_QUESTION_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            case DELETE_ANSWER_SUCCESS:
                disProgressDialog();
                Answer deleted = findAnswer(event.getAnswerId());
                if (deleted != null) {
                    mAnswers.remove(deleted);
                }
                // If the deleted answer was the reply target, the input goes back to the question
                // so that no reply points at the deleted answer.
                if (mTargetId == event.getAnswerId()) {
                    setEditMsg(0, null);
                }
                // The count is clamped so it never goes below zero.
                mAnswerNum = Math.max(0, mAnswerNum - 1);
                updateAdapter();
                showToast(getString(R.string.question_answer_deleted_g));
                sendQuestionBroadcast("update");
                break;
            case DELETE_ANSWER_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            case THANK_ANSWER_FAILED:
                Answer answer = findAnswer(event.getAnswerId());
                // Only a row still marked as thanked is rolled back, so a repeated failure does
                // not lower the count twice; the count is clamped at 0.
                if (answer != null && answer.getThanked()) {
                    answer.setThanked(false);
                    answer.setThanksCount(Math.max(0, value(answer.getThanksCount()) - 1));
                    mAdapter.notifyDataSetChanged();
                }
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Tells the question lists what became of this question: "update" (its answer count changed)
     * or "remove" (deleted).
     */
    private void sendQuestionBroadcast(String action) {
        // Nothing is broadcast or set as the result before the question detail has loaded, because
        // the broadcast carries the question.
        if (mQuestion == null) {
            return;
        }
        sendQuestionChanged(this, mQuestion, mAnswerNum, action);

        // The same action and the question id go back to the caller as the activity result.
        Intent result = new Intent();
        result.putExtra("questionId", questionId);
        result.putExtra("action", action);
        setResult(Activity.RESULT_OK, result);
    }

    /**
     * The "update_new_question" broadcast the question lists listen to: the question, with
     * answerCount answers now, was changed ("update") or deleted ("remove").
     */
    static void sendQuestionChanged(Context context, Question pbQuestion, int answerCount, String action) {
        // Converts the protobuf question to the model question, then replaces its answer count
        // with answerCount.
        com.bratalix.sdk.modle.Question question = PbMsgUtils.transQuestion(pbQuestion);
        question.setAnswerCount(answerCount);
        Intent intent = new Intent("update_new_question");
        intent.putExtra("refresh", true);
        intent.putExtra("action", action);
        intent.putExtra("question", question);
        intent.putExtra("isQuesFragement", false);
        context.sendBroadcast(intent);
    }

    private Answer findAnswer(long answerId) {
        for (Answer answer : mAnswers) {
            if (answer.getAnswerId() == answerId) {
                return answer;
            }
        }
        return null;
    }

    /**
     * Treats a null count as 0.
     */
    private static long value(Long l) {
        return l == null ? 0 : l;
    }
}
