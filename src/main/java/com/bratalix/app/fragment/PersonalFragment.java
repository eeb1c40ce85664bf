package com.bratalix.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionAskSearchActivity;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.adapter.QAAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.PersonalQuestionsAndAnswers;
import com.bratalix.rpc.proto.QuestionAnswerType;
import com.bratalix.sdk.event.quora.QuestionAndAnswerEvent;
import com.bratalix.sdk.event.user.UserEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 个人 tab of TeacherHelpMainActivity: the user's name and avatar as shown in the Q&A, and their
 * own questions and answers, paged by the creation time of the last item. It reloads when the
 * user's nickname or one of the questions changed.
 */
public class PersonalFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        XListView.IXListViewListener {

    private View mContentView;
    private XListView mXlistView;
    private View mNomsgView;
    private ImageView mAvatarView;
    private TextView mNameView;
    private TextView mLevelView;
    private TextView mTagView;
    private QAAdapter mAdapter;
    private List<PersonalQuestionsAndAnswers> mList = new ArrayList<PersonalQuestionsAndAnswers>();
    private boolean mHasMore;
    private boolean isActivity;
    /**
     * Something changed while the tab was away: reload when it shows again.
     */
    private boolean mNeedRefresh;
    private NewQuestionReceiver questionReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_teacher_help_personal_g, null);
        ((TextView) mContentView.findViewById(R.id.question_bar_title)).setText(R.string.teacher_help_personal_g);
        mContentView.findViewById(R.id.question_bar_back).setOnClickListener(this);
        mContentView.findViewById(R.id.question_bar_right).setOnClickListener(this);
        mXlistView = (XListView) mContentView.findViewById(R.id.teacher_help_personal_list);
        mNomsgView = mContentView.findViewById(R.id.teacher_help_personal_empty);
        mXlistView.setXListViewListener(this);
        mXlistView.setOnItemClickListener(this);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.teacher_help_personal_header_g, null);
        mAvatarView = (ImageView) header.findViewById(R.id.personal_header_avatar);
        mNameView = (TextView) header.findViewById(R.id.personal_header_name);
        mLevelView = (TextView) header.findViewById(R.id.personal_header_level);
        mTagView = (TextView) header.findViewById(R.id.personal_header_tag);
        mXlistView.addHeaderView(header, null, false);
        if (currentUser != null) {
            String name = !TextUtils.isEmpty(currentUser.getCustomName()) ? currentUser.getCustomName()
                    : Utils.getCombinedName(currentUser);
            mNameView.setText(name);
            ImageLoader.getInstance().displayImage(currentUser.getAvatar(), mAvatarView, ImageUtils.DIO_USER_ICON_round_4);
        }

        mAdapter = new QAAdapter(getActivity(), mList);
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
        if (mNeedRefresh || CollectionUtils.isEmpty(mList)) {
            mNeedRefresh = false;
            mXlistView.startRefresh();
            onRefresh();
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
                MobclickAgent.onEvent(getActivity(), "experts_person_ask", UmengData.experts_person_ask);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the list's refresh header, row 1 the user's header.
        int i = position - 2;
        if (i < 0 || i >= mList.size()) {
            return;
        }
        PersonalQuestionsAndAnswers item = mList.get(i);
        Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
        intent.putExtra("questionId", item.id);
        intent.putExtra("questionType", 0);
        startActivity(intent);
        if (item.type == QuestionAnswerType.PERSONAL_ANSWER) {
            MobclickAgent.onEvent(getActivity(), "experts_person_item_answer", UmengData.experts_person_item_answer);
        } else {
            MobclickAgent.onEvent(getActivity(), "experts_person_item_ask", UmengData.experts_person_item_ask);
        }
    }

    @Override
    public void onRefresh() {
        if (currentUser == null) {
            mXlistView.stopRefresh();
            return;
        }
        getService().getQuoraManager().getLatestQuestionAndReply(currentUser.getUserId());
    }

    @Override
    public void onLoadMore() {
        if (currentUser == null || mList.isEmpty()) {
            mXlistView.stopLoadMore();
            return;
        }
        getService().getQuoraManager().getHistoryQuestionAndReply(currentUser.getUserId(),
                mList.get(mList.size() - 1).createOn);
    }

    public void onEventMainThread(QuestionAndAnswerEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_LATEST_QA_SUCCESS:
                mHasMore = event.isHasMore();
                mList.clear();
                if (!CollectionUtils.isEmpty(event.getList())) {
                    mList.addAll(event.getList());
                }
                mXlistView.stopRefresh();
                updateAdapter();
                mNomsgView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                bindUser(event);
                break;
            case GET_LATEST_QA_FAILED:
                mXlistView.stopRefresh();
                showToast(event.getMsg());
                break;
            case GET_HISTORY_QA_SUCCESS:
                mHasMore = event.isHasMore();
                if (!CollectionUtils.isEmpty(event.getList())) {
                    mList.addAll(event.getList());
                }
                mXlistView.stopLoadMore();
                updateAdapter();
                break;
            case GET_HISTORY_QA_FAILED:
                mXlistView.stopLoadMore();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * The nickname was changed (the host's guide): the Q&A shows the new one.
     */
    public void onEventMainThread(UserEvent event) {
        if (event.getEvent() == UserEvent.EventType.UPDATE_USER_SUCCESS) {
            if (isActivity) {
                onRefresh();
            } else {
                mNeedRefresh = true;
            }
        }
    }

    private void bindUser(QuestionAndAnswerEvent event) {
        if (!TextUtils.isEmpty(event.getUserName())) {
            mNameView.setText(event.getUserName());
        }
        if (!TextUtils.isEmpty(event.getAvator())) {
            ImageLoader.getInstance().displayImage(event.getAvator(), mAvatarView, ImageUtils.DIO_USER_ICON_round_4);
        }
        if (event.getLevel() > 0) {
            mLevelView.setText("Lv" + event.getLevel());
            mLevelView.setVisibility(View.VISIBLE);
        } else {
            mLevelView.setVisibility(View.GONE);
        }
        if (event.isShowTag() && !TextUtils.isEmpty(event.getShowTag())) {
            mTagView.setText(event.getShowTag());
            mTagView.setVisibility(View.VISIBLE);
        } else {
            mTagView.setVisibility(View.GONE);
        }
    }

    private void updateAdapter() {
        mAdapter.notifyDataSetChanged();
        mXlistView.setPullLoadEnable(mHasMore);
    }

    class NewQuestionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isActivity) {
                onRefresh();
            } else {
                mNeedRefresh = true;
            }
        }
    }
}
