/*
 * Shows the current user's own questions and answers in a pull-to-refresh list. Requests go
 * through the quora manager using the current user's id, and QuestionAndAnswerEvent results on the
 * EventBus either replace the shared mList (latest) or append to it (history), but only while the
 * fragment is resumed. Nothing is fetched in onCreate; appear loads the first page when the list
 * is empty. History paging passes the createOn value of the last row as its cursor.
 */
package com.bratalix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.adapter.QAAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.rpc.proto.PersonalQuestionsAndAnswers;
import com.bratalix.sdk.event.quora.QuestionAndAnswerEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class QuoraPersonalFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnAppearListener,XListView.IXListViewListener {
    private QAAdapter mAdapter;
    private View mContentView;
    private XListView mXlistView;
    /**
     * Defaults to false, so pull-load stays off until a successful fetch reports more data.
     */
    private boolean mHasMore;
    private View mNomsgView;
    private boolean isActivity;
    /**
     * The same list object is shared with QAAdapter, so it is only changed in place.
     */
    private List<PersonalQuestionsAndAnswers> mList = new ArrayList<PersonalQuestionsAndAnswers>();

    public static QuoraPersonalFragment newInstance() {
        QuoraPersonalFragment fragment = new QuoraPersonalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps a repeated onCreate from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The view is built once here and reused by onCreateView; onDestroyView detaches it from
        // its old parent.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quora_personal, null);
        mXlistView = (XListView) mContentView.findViewById(R.id.xListView);
        mXlistView.setXListViewListener(this);
        mXlistView.setOnItemClickListener(this);
        mNomsgView= mContentView.findViewById(R.id.activity_bg);

        // Binds an empty adapter straight away, with pull-load off because mHasMore is still
        // false.
        updateAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentView;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the list's own refresh header comes before the data, so position 1 maps to index 0.
        int i = position - 1;
        if (i < 0) return;
        Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
        intent.putExtra("questionId", mList.get(i).id);
        intent.putExtra("questionType", 0);
        startActivityForResult(intent, 2);
    }

    @Override
    public void appear() {
        // Fetches only while the list is empty, so returning to this tab keeps the loaded rows.
        if (CollectionUtils.isEmpty(mList)) {
            mXlistView.startRefresh();
            getService().getQuoraManager().getLatestQuestionAndReply(currentUser.getUserId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivity = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event handling is turned on only while the fragment is resumed.
        isActivity = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the reused content view so it can be attached to the next container.
        ViewGroup v = (ViewGroup) mContentView.getParent();
        if (null != v)
            v.removeAllViewsInLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always reloads the first page for the current user, replacing the list.
        getService().getQuoraManager().getLatestQuestionAndReply(currentUser.getUserId());
    }

    @Override
    public void onLoadMore() {
        // The createOn value of the last row is the paging cursor for the history request.
        getService().getQuoraManager().getHistoryQuestionAndReply(currentUser.getUserId(), mList.get(mList.size() - 1).createOn);
    }

    /**
     * Events are ignored while paused. On failure the refresh and load-more indicators are
     * stopped here.
     */
    public void onEventMainThread(QuestionAndAnswerEvent event) {
        if (isActivity) {
            switch (event.getEvent()) {
                case GET_LATEST_QA_SUCCESS:
                    // mHasMore is set before setRefresh because updateAdapter reads it to toggle
                    // pull-load.
                    mHasMore = event.isHasMore();
                    setRefresh(event.getList());
                    if (CollectionUtils.isEmpty(event.getList()))
                        mNomsgView.setVisibility(View.VISIBLE);
                    else
                        mNomsgView.setVisibility(View.GONE);
                    break;
                case GET_LATEST_QA_FAILED:
                    mXlistView.stopRefresh();
                    showToast(event.getMsg());
                    break;
                case GET_HISTORY_QA_SUCCESS:
                    mHasMore = event.isHasMore();
                    setLoadMore(event.getList());
                    break;
                case GET_HISTORY_QA_FAILED:
                    mXlistView.stopLoadMore();
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    public void updateAdapter() {
        if (mAdapter == null) {
            mAdapter = new QAAdapter(getActivity(), mList);
            mXlistView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mXlistView.setPullLoadEnable(mHasMore);
    }

    /**
     * Replaces the rows in place. A null or empty result leaves the list empty.
     */
    public void setRefresh(List<PersonalQuestionsAndAnswers> questionAddTops) {
        mList.clear();
        if (!CollectionUtils.isEmpty(questionAddTops)) {
            mList.addAll(questionAddTops);
        }
        mXlistView.stopRefresh();
        updateAdapter();
    }

    /**
     * Appends the history rows, then stops the load-more footer and updates the adapter.
     */
    public void setLoadMore(List<PersonalQuestionsAndAnswers> questionAddTops) {
        if (!CollectionUtils.isEmpty(questionAddTops)) {
            mList.addAll(questionAddTops);
        }
        mXlistView.stopLoadMore();
        updateAdapter();
    }
}
