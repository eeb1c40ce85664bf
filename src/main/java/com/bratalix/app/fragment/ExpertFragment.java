/*
 * Lists experts page by page. onRefresh asks the QuoraManager for page 1 and onLoadMore for the
 * page after the last one received; the answer comes back as an ExpertEvent on the main thread.
 * mRequestPage records which page was asked for, so the reply either replaces or extends mList.
 * mCurrentPage moves only on success. Tapping an expert opens SubscriptionActivity, and that tap,
 * like asking, is counted with a Umeng event.
 */
package com.bratalix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.R;
import com.bratalix.app.activity.SubscriptionActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.rpc.proto.Expert;
import com.bratalix.sdk.event.quora.ExpertEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 找专家 tab of TeacherHelpMainActivity: the experts, page by page. An expert opens their
 * subscription page, where the user can ask them a question.
 */
public class ExpertFragment extends TeacherHelpListFragment<Expert, ExpertFragment.ExpertAdapter> {

    /**
     * Last page actually received. With pages 1 and 2 loaded it is 2, so the next load-more asks
     * for page 3.
     */
    private int mCurrentPage = 1;
    /**
     * Page of the request in flight. It decides on arrival whether the reply clears the list (1)
     * or is appended.
     */
    private int mRequestPage = 1;

    public ExpertFragment() {
        super(R.layout.fragment_teacher_help_expert_g, R.string.teacher_help_expert_g,
                R.id.teacher_help_expert_list, R.id.teacher_help_expert_empty);
    }

    @Override
    protected ExpertAdapter createAdapter() {
        return new ExpertAdapter(getActivity(), mList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is held yet. Coming back to the tab keeps the pages already
        // loaded.
        if (CollectionUtils.isEmpty(mList)) {
            reload();
        }
    }

    @Override
    protected void countAsk() {
        MobclickAgent.onEvent(getActivity(), "experts_expert_ask", UmengData.experts_expert_ask);
    }

    @Override
    protected void openItem(Expert expert) {
        Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
        intent.putExtra("subseriptionId", expert.id);
        // The subscription page title depends on BratalixApp.VersionType: 0 gives the parenting
        // Q&A title, any other value the preschool-teacher Q&A title.
        intent.putExtra("subseriptionName", BratalixApp.VersionType == 0 ? "育儿问答" : "幼师问答");
        startActivity(intent);
        MobclickAgent.onEvent(getActivity(), "experts_expert_item", UmengData.experts_expert_item);
    }

    @Override
    public void onRefresh() {
        mRequestPage = 1;
        getService().getQuoraManager().getExperts(mRequestPage);
    }

    @Override
    public void onLoadMore() {
        // Built from mCurrentPage, not mRequestPage. If page 3 fails, mCurrentPage stays 2 and the
        // next load-more asks for page 3 again.
        mRequestPage = mCurrentPage + 1;
        getService().getQuoraManager().getExperts(mRequestPage);
    }

    public void onEventMainThread(ExpertEvent event) {
        // Events are dropped while isActivity is false.
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_EXPERTS_SUCCESS:
                mHasMore = event.isHasMore();
                // The first page replaces the list, a later one is added to it.
                if (mRequestPage <= 1) {
                    mList.clear();
                }
                // Only now does the requested page count as received.
                mCurrentPage = mRequestPage;
                if (event.getExperts() != null) {
                    mList.addAll(event.getExperts());
                }
                // Both indicators are stopped because either a refresh or a load-more may have
                // produced this reply.
                mXlistView.stopRefresh();
                mXlistView.stopLoadMore();
                updateAdapter();
                showEmptyView();
                break;
            // A failure stops both indicators and shows the message, leaving mList, mHasMore and
            // mCurrentPage as they were.
            case GET_EXPERTS_FAILED:
                mXlistView.stopRefresh();
                mXlistView.stopLoadMore();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Holds the very list object the fragment fills, so rows follow mList once the fragment
     * updates the adapter.
     */
    static class ExpertAdapter extends ArrayAdapter<Expert> {

        private Context mContext;
        private List<Expert> mList;

        ExpertAdapter(Context context, List<Expert> list) {
            super(context, 0, list);
            mContext = context;
            mList = list;
        }

        /**
         * The looked-up child views are kept in a ViewHolder on the row's tag. A recycled row
         * skips the findViewById calls.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.teacher_help_expert_item_g, parent, false);
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.expert_item_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.expert_item_name);
                holder.title = (TextView) convertView.findViewById(R.id.expert_item_title);
                holder.description = (TextView) convertView.findViewById(R.id.expert_item_description);
                holder.count = (TextView) convertView.findViewById(R.id.expert_item_count);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Expert expert = mList.get(position);
            ImageLoader.getInstance().displayImage(expert.avatar, holder.avatar, ImageUtils.DIO_USER_ICON_round_4);
            holder.name.setText(expert.name);
            holder.title.setText(expert.title);
            holder.title.setVisibility(TextUtils.isEmpty(expert.title) ? View.GONE : View.VISIBLE);
            // An empty description falls back to the expert's sign. The line is hidden only when
            // both are empty.
            String description = !TextUtils.isEmpty(expert.description) ? expert.description : expert.sign;
            holder.description.setText(description);
            holder.description.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            // Answer and follow counts may be null and then show as 0.
            holder.count.setText(mContext.getString(R.string.expert_answer_num_g, value(expert.answerNum)) + "  "
                    + mContext.getString(R.string.expert_follow_num_g, value(expert.followNum)));
            return convertView;
        }

        /**
         * Unboxing a null Integer directly would throw a NullPointerException, so null becomes 0.
         */
        private static int value(Integer i) {
            return i == null ? 0 : i;
        }

        static class ViewHolder {
            ImageView avatar;
            TextView name;
            TextView title;
            TextView description;
            TextView count;
        }
    }
}
