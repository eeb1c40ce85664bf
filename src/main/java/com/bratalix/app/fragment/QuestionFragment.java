package com.bratalix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.adapter.QuestionAdapter;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.sdk.event.quora.QuestionEvent;
import com.bratalix.sdk.modle.Question;
import com.bratalix.sdk.modle.QuestionAddTop;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题 tab of TeacherHelpMainActivity: the newest questions, pinned ones first, with
 * pull-to-refresh and paging by the last question's id. The first time questions show, it points
 * the host's nickname guide ("leader_user_question") at the first author's name, until the user
 * has dismissed the guide ("isShowleaderUserQuestionView").
 */
public class QuestionFragment extends TeacherHelpListFragment<QuestionAddTop, QuestionAdapter> {

    private boolean mLeaderShown;

    private boolean refresh;
    private String action;
    private Question mQuestion;

    public QuestionFragment() {
        super(R.layout.fragment_teacher_help_question_g, R.string.teacher_help_question_g,
                R.id.teacher_help_question_list, R.id.teacher_help_question_empty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followQuestionChanges();
    }

    @Override
    protected QuestionAdapter createAdapter() {
        return new QuestionAdapter(getActivity(), mList);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean loading = false;
        if (refresh) {
            refresh = false;
            loading = applyChange();
        }
        if (!loading && CollectionUtils.isEmpty(mList)) {
            reload();
        }
    }

    @Override
    protected void onQuestionChanged(Intent intent) {
        Bundle bundle = intent.getExtras();
        refresh = bundle == null || bundle.getBoolean("refresh", true);
        action = intent.getStringExtra("action");
        mQuestion = (Question) intent.getSerializableExtra("question");
        if (refresh && isActivity) {
            refresh = false;
            applyChange();
        }
    }

    @Override
    protected void countAsk() {
        MobclickAgent.onEvent(getActivity(), "experts_question_ask", UmengData.experts_question_ask);
    }

    @Override
    protected void openItem(QuestionAddTop item) {
        Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
        intent.putExtra("questionId", item.getQuestion().getQuestionId());
        intent.putExtra("questionType", 0);
        startActivity(intent);
        if (item.isTop()) {
            MobclickAgent.onEvent(getActivity(), "experts_ask_click_top", UmengData.experts_ask_click_top);
        }
    }

    @Override
    public void onRefresh() {
        getService().getQuoraManager().getLatestQuestions(null);
    }

    @Override
    public void onLoadMore() {
        if (mList.isEmpty()) {
            mXlistView.stopLoadMore();
            return;
        }
        long maxId = mList.get(mList.size() - 1).getQuestion().getQuestionId();
        getService().getQuoraManager().getHistoryQuestions(null, maxId);
    }

    public void onEventMainThread(QuestionEvent event) {
        if (!isActivity) {
            return;
        }
        List<QuestionAddTop> questions = new ArrayList<QuestionAddTop>();
        switch (event.getEvent()) {
            case GET_LATEST_QUESTION_SUCCESS:
                if (event.getTopQuestions() != null) {
                    for (Question question : event.getTopQuestions()) {
                        questions.add(new QuestionAddTop(question, true));
                    }
                }
                if (event.getQuestions() != null) {
                    for (Question question : event.getQuestions()) {
                        questions.add(new QuestionAddTop(question, false));
                    }
                }
                showFirstPage(event.isHasMore(), questions);
                showLeaderGuide();
                break;
            case GET_LATEST_QUESTION_FAILED:
                mXlistView.stopRefresh();
                showToast(event.getMsg());
                break;
            case GET_HISTORY_QUESTION_SUCCESS:
                if (event.getQuestions() != null) {
                    for (Question question : event.getQuestions()) {
                        questions.add(new QuestionAddTop(question, false));
                    }
                }
                showNextPage(event.isHasMore(), questions);
                break;
            case GET_HISTORY_QUESTION_FAILED:
                mXlistView.stopLoadMore();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateAdapter() {
        mAdapter.setNoMore(!mHasMore);
        super.updateAdapter();
    }

    /**
     * Once the rows are laid out, sends the host the position of the first author's name, where
     * its nickname guide points.
     */
    private void showLeaderGuide() {
        if (mLeaderShown || !PreferenceUtils.getPrefBoolean(getActivity(), "isShowleaderUserQuestionView", true)) {
            return;
        }
        mXlistView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActivity || getActivity() == null || mLeaderShown) {
                    return;
                }
                View name = firstAuthorName();
                if (name == null) {
                    return;
                }
                mLeaderShown = true;
                int[] nameLocation = new int[2];
                name.getLocationInWindow(nameLocation);
                int[] rootLocation = new int[2];
                getActivity().findViewById(android.R.id.content).getLocationInWindow(rootLocation);
                Intent intent = new Intent("leader_user_question");
                intent.putExtra("x", nameLocation[0] - rootLocation[0]);
                intent.putExtra("y", nameLocation[1] - rootLocation[1]);
                getActivity().sendBroadcast(intent);
            }
        }, 300);
    }

    /**
     * The name of the first question's author as the list shows it now (the adapter's getViewTag
     * is the first row it ever built, which the list may since have replaced).
     */
    private View firstAuthorName() {
        for (int i = 0; i < mXlistView.getChildCount(); i++) {
            View name = mXlistView.getChildAt(i).findViewById(R.id.question_name);
            if (name != null && name.getWidth() > 0) {
                return name;
            }
        }
        return null;
    }

    /**
     * Applies the change a question screen reported; true when that reloads the list.
     */
    private boolean applyChange() {
        if ("release".equals(action)) {
            reload();
            return true;
        } else if (mQuestion != null && ("remove".equals(action) || "update".equals(action))) {
            for (int i = 0; i < mList.size(); i++) {
                QuestionAddTop item = mList.get(i);
                if (item.getQuestion().getQuestionId() == mQuestion.getQuestionId()) {
                    if ("remove".equals(action)) {
                        mList.remove(i);
                    } else {
                        item.setQuestion(mQuestion);
                    }
                    break;
                }
            }
            updateAdapter();
            showEmptyView();
        }
        return false;
    }
}
