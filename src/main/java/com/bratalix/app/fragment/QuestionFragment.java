package com.bratalix.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionAskSearchActivity;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.adapter.QuestionAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.sdk.event.quora.QuestionEvent;
import com.bratalix.sdk.modle.Question;
import com.bratalix.sdk.modle.QuestionAddTop;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 问题 tab of TeacherHelpMainActivity: the newest questions, pinned ones first, with
 * pull-to-refresh and paging by the last question's id. The first time questions show, it points
 * the host's nickname guide ("leader_user_question") at the first author's name, until the user
 * has dismissed the guide ("isShowleaderUserQuestionView").
 */
public class QuestionFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        XListView.IXListViewListener {

    private View mContentView;
    private XListView mXlistView;
    private View mNomsgView;
    private QuestionAdapter mAdapter;
    private List<QuestionAddTop> mQuestionLists = new ArrayList<QuestionAddTop>();
    private boolean mHasMore;
    private boolean isActivity;
    private boolean mLeaderShown;

    private NewQuestionReceiver questionReceiver;
    private boolean refresh;
    private String action;
    private Question mQuestion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_teacher_help_question_g, null);
        ((TextView) mContentView.findViewById(R.id.question_bar_title)).setText(R.string.teacher_help_question_g);
        mContentView.findViewById(R.id.question_bar_back).setOnClickListener(this);
        mContentView.findViewById(R.id.question_bar_right).setOnClickListener(this);
        mXlistView = (XListView) mContentView.findViewById(R.id.teacher_help_question_list);
        mNomsgView = mContentView.findViewById(R.id.teacher_help_question_empty);
        mXlistView.setXListViewListener(this);
        mXlistView.setOnItemClickListener(this);
        mAdapter = new QuestionAdapter(getActivity(), mQuestionLists);
        mXlistView.setAdapter(mAdapter);
        mXlistView.setPullLoadEnable(false);

        questionReceiver = new NewQuestionReceiver();
        getActivity().registerReceiver(questionReceiver, new IntentFilter("update_new_question"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivity = true;
        boolean loading = false;
        if (refresh) {
            refresh = false;
            loading = applyChange();
        }
        if (!loading && CollectionUtils.isEmpty(mQuestionLists)) {
            mXlistView.startRefresh();
            getService().getQuoraManager().getLatestQuestions(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivity = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (questionReceiver != null) {
            getActivity().unregisterReceiver(questionReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.question_bar_back:
                getActivity().finish();
                break;
            case R.id.question_bar_right:
                startActivity(new Intent(getActivity(), QuestionAskSearchActivity.class));
                MobclickAgent.onEvent(getActivity(), "experts_question_ask", UmengData.experts_question_ask);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's refresh header is row 0.
        int i = position - 1;
        if (i < 0 || i >= mQuestionLists.size()) {
            return;
        }
        Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
        intent.putExtra("questionId", mQuestionLists.get(i).getQuestion().getQuestionId());
        intent.putExtra("questionType", 0);
        startActivity(intent);
        if (mQuestionLists.get(i).isTop()) {
            MobclickAgent.onEvent(getActivity(), "experts_ask_click_top", UmengData.experts_ask_click_top);
        }
    }

    @Override
    public void onRefresh() {
        getService().getQuoraManager().getLatestQuestions(null);
    }

    @Override
    public void onLoadMore() {
        if (mQuestionLists.isEmpty()) {
            mXlistView.stopLoadMore();
            return;
        }
        long maxId = mQuestionLists.get(mQuestionLists.size() - 1).getQuestion().getQuestionId();
        getService().getQuoraManager().getHistoryQuestions(null, maxId);
    }

    public void onEventMainThread(QuestionEvent event) {
        if (!isActivity) {
            return;
        }
        List<QuestionAddTop> questions = new ArrayList<QuestionAddTop>();
        switch (event.getEvent()) {
            case GET_LATEST_QUESTION_SUCCESS:
                mHasMore = event.isHasMore();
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
                mQuestionLists.clear();
                mQuestionLists.addAll(questions);
                mXlistView.stopRefresh();
                updateAdapter();
                mNomsgView.setVisibility(mQuestionLists.isEmpty() ? View.VISIBLE : View.GONE);
                showLeaderGuide();
                break;
            case GET_LATEST_QUESTION_FAILED:
                mXlistView.stopRefresh();
                showToast(event.getMsg());
                break;
            case GET_HISTORY_QUESTION_SUCCESS:
                mHasMore = event.isHasMore();
                if (event.getQuestions() != null) {
                    for (Question question : event.getQuestions()) {
                        questions.add(new QuestionAddTop(question, false));
                    }
                }
                mQuestionLists.addAll(questions);
                mXlistView.stopLoadMore();
                updateAdapter();
                break;
            case GET_HISTORY_QUESTION_FAILED:
                mXlistView.stopLoadMore();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    private void updateAdapter() {
        mAdapter.setNoMore(!mHasMore);
        mAdapter.notifyDataSetChanged();
        mXlistView.setPullLoadEnable(mHasMore);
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
            mXlistView.startRefresh();
            getService().getQuoraManager().getLatestQuestions(null);
            return true;
        } else if (mQuestion != null && ("remove".equals(action) || "update".equals(action))) {
            for (int i = 0; i < mQuestionLists.size(); i++) {
                QuestionAddTop item = mQuestionLists.get(i);
                if (item.getQuestion().getQuestionId() == mQuestion.getQuestionId()) {
                    if ("remove".equals(action)) {
                        mQuestionLists.remove(i);
                    } else {
                        item.setQuestion(mQuestion);
                    }
                    break;
                }
            }
            updateAdapter();
            mNomsgView.setVisibility(mQuestionLists.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return false;
    }

    class NewQuestionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            refresh = bundle == null || bundle.getBoolean("refresh", true);
            action = intent.getStringExtra("action");
            mQuestion = (Question) intent.getSerializableExtra("question");
            if (refresh && isActivity) {
                refresh = false;
                applyChange();
            }
        }
    }
}
