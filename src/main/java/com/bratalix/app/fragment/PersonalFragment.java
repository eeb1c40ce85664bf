package com.bratalix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.adapter.QAAdapter;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.PersonalQuestionsAndAnswers;
import com.bratalix.rpc.proto.QuestionAnswerType;
import com.bratalix.sdk.event.quora.QuestionAndAnswerEvent;
import com.bratalix.sdk.event.user.UserEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人 tab of TeacherHelpMainActivity: the user's name and avatar as shown in the Q&A, and their
 * own questions and answers, paged by the creation time of the last item. It reloads when the
 * user's nickname or one of the questions changed.
 */
public class PersonalFragment extends TeacherHelpListFragment<PersonalQuestionsAndAnswers, QAAdapter> {

    private ImageView mAvatarView;
    private TextView mNameView;
    private TextView mLevelView;
    private TextView mTagView;
    /**
     * Something changed while the tab was away: reload when it shows again.
     */
    private boolean mNeedRefresh;

    public PersonalFragment() {
        super(R.layout.fragment_teacher_help_personal_g, R.string.teacher_help_personal_g,
                R.id.teacher_help_personal_list, R.id.teacher_help_personal_empty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followQuestionChanges();
    }

    @Override
    protected void initHeader() {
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
    }

    @Override
    protected QAAdapter createAdapter() {
        return new QAAdapter(getActivity(), mList);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedRefresh || CollectionUtils.isEmpty(mList)) {
            mNeedRefresh = false;
            reload();
        }
    }

    @Override
    protected void onQuestionChanged(Intent intent) {
        refreshWhenShown();
    }

    @Override
    protected void countAsk() {
        MobclickAgent.onEvent(getActivity(), "experts_person_ask", UmengData.experts_person_ask);
    }

    @Override
    protected void openItem(PersonalQuestionsAndAnswers item) {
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
                showFirstPage(event.isHasMore(), event.getList());
                bindUser(event);
                break;
            case GET_LATEST_QA_FAILED:
                mXlistView.stopRefresh();
                showToast(event.getMsg());
                break;
            case GET_HISTORY_QA_SUCCESS:
                showNextPage(event.isHasMore(), event.getList());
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
            refreshWhenShown();
        }
    }

    /**
     * Reloads now if the tab shows, else when it shows again.
     */
    private void refreshWhenShown() {
        if (isActivity) {
            onRefresh();
        } else {
            mNeedRefresh = true;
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
}
