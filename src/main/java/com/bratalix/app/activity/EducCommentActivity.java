/*
 * Loads the newest comments with getLatestComment on open and on pull-to-refresh, and older pages
 * with getHistoryComment from mLastId. Both answers arrive as CommentEvent and pass through
 * addComments, which skips likes and empty text and turns load-more on or off from the server's
 * hasMore. Sending posts a REPLY comment; on success it clears the box, sets the result,
 * broadcasts "update_media_comment" with the resource id, and reloads from the newest. The
 * progress dialog opened in onCreate or on send is closed by the matching success or failure
 * event.
 */
package com.bratalix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Comment;
import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.rpc.proto.TargetType;
import com.bratalix.sdk.event.message.CommentEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * The comments of a 宝贝乐园 resource (extra "resource"), newest first, and a box to write one.
 * Once a comment has been posted the screen's result is RESULT_OK with commentSuccess=true, so the
 * caller refreshes the resource's counts.
 */
public class EducCommentActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Only its id is used: as the comment target and in the update broadcast.
     */
    private Resource mResource;

    private XListView mListView;
    private TextView mEmptyView;
    private EditText mEditText;

    /**
     * The written comments shown; likes are comments without text and are left out.
     */
    private final List<Comment> mComments = new ArrayList<Comment>();
    private CommentAdapter mAdapter;
    /**
     * Id of the oldest comment received, likes included: the next older page starts below it.
     */
    private long mLastId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.educ_comment_layout);
        setTitle(getString(R.string.educ_comment_title));
        setLeftBack("", true, false);

        mResource = (Resource) getIntent().getSerializableExtra("resource");
        if (mResource == null) {
            finish();
            return;
        }
        mListView = (XListView) findViewById(R.id.lv_comment);
        mEmptyView = (TextView) findViewById(R.id.tv_comment_empty);
        mEditText = (EditText) findViewById(R.id.et_comment);
        findViewById(R.id.btn_comment_send).setOnClickListener(this);

        // Load-more stays off until an answer reports that more comments exist.
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mAdapter = new CommentAdapter(this, mComments);
        mListView.setAdapter(mAdapter);

        showProgressDialog(this, "", true, null);
        // The first load takes the same path as a pull, so its answer also clears the list and
        // resets mLastId.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getService().getCommentManager().getLatestComment(mResource.id, TargetType.RESOURCE);
    }

    @Override
    public void onLoadMore() {
        // An mLastId of 0 means no page has arrived or the last comment had no id, so there is
        // nothing to page from; the load-more spinner is stopped at once.
        if (mLastId == 0) {
            mListView.stopLoadMore();
            return;
        }
        getService().getCommentManager().getHistoryComment(mLastId, TargetType.RESOURCE, mResource.id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_comment_send) {
            // Input of only whitespace counts as empty once trimmed.
            String content = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.educ_comment_input_empty));
                return;
            }
            showProgressDialog(this, "", true, null);
            getService().getCommentManager().publishComment(mResource.id, TargetType.RESOURCE, content, null, null,
                    CommentType.REPLY);
            MobclickAgent.onEvent(this, "media_resource_clickComment", UmengData.media_resource_clickComment);
        }
    }

    public void onEventMainThread(CommentEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_LATEST_COMMENT_SUCCESS:
                disProgressDialog();
                // A fresh first page replaces everything. mLastId is reset so that addComments
                // takes it from this page, or leaves it at 0 if the page is empty.
                mComments.clear();
                mLastId = 0;
                addComments(event.getComments(), event.isHasMore());
                mListView.stopRefresh();
                break;
            case GET_HISTORY_COMMENT_SUCCESS:
                addComments(event.getComments(), event.isHasMore());
                mListView.stopLoadMore();
                break;
            case GET_LATEST_COMMENT_FAILED:
            case GET_HISTORY_COMMENT_FAILED:
                disProgressDialog();
                // Both spinners are stopped because either request may be the one that failed.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                showToast(event.getMsg());
                break;
            case REPLAY_RESOURCE_SUCCESS:
                disProgressDialog();
                showToast(getString(R.string.educ_comment_success));
                mEditText.setText("");
                hiddenInput(this);
                Intent data = new Intent();
                data.putExtra("commentSuccess", true);
                // The result stays set for the rest of the screen's life, so the caller sees it
                // when this screen finishes, however many comments follow.
                setResult(RESULT_OK, data);
                // The resource lists update its comment count.
                Intent update = new Intent("update_media_comment");
                update.putExtra("resourceId", mResource.id);
                sendBroadcast(update);
                // Reloads from the newest so that the posted comment appears with the server's
                // data.
                onRefresh();
                break;
            case REPLAY_RESOURCE_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Appends, in the order received, each comment that is not a LIKE and has text. mLastId comes
     * from the last comment of the raw page, likes included. For example, a page of ids 90, 85 and
     * a like with id 80 adds 90 and 85 and sets mLastId to 80. An empty or null page leaves
     * mLastId as it was.
     */
    private void addComments(List<Comment> comments, boolean hasMore) {
        if (!CollectionUtils.isEmpty(comments)) {
            for (Comment comment : comments) {
                if (comment.commentType != CommentType.LIKE && !TextUtils.isEmpty(comment.content)) {
                    mComments.add(comment);
                }
            }
            Long last = comments.get(comments.size() - 1).id;
            mLastId = last == null ? 0 : last;
        }
        // hasMore is applied even to an empty page, which turns load-more off when the server
        // reports no more comments.
        mListView.setPullLoadEnable(hasMore);
        // The empty text depends on the kept written comments, so a page made only of likes still
        // shows it.
        mEmptyView.setVisibility(mComments.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the activity's own mComments list, so notifyDataSetChanged after changing that list is
     * enough.
     */
    private static class CommentAdapter extends BaseAdapter {

        private final Context mContext;
        private final List<Comment> mList;

        CommentAdapter(Context context, List<Comment> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.educ_comment_item, parent, false);
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.iv_comment_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.tv_comment_name);
                holder.time = (TextView) convertView.findViewById(R.id.tv_comment_time);
                holder.content = (TextView) convertView.findViewById(R.id.tv_comment_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Comment comment = mList.get(position);
            holder.name.setText(comment.userNickName == null ? "" : comment.userNickName);
            // A null creation time shows as empty text.
            holder.time.setText(comment.createOn == null ? "" : Utils.getDateTime(mContext, comment.createOn));
            if (TextUtils.isEmpty(comment.toUserNickName)) {
                holder.content.setText(comment.content);
            } else {
                // A reply to a named user shows that user's nickname after the 回复 prefix, followed
                // by the content.
                holder.content.setText("回复" + comment.toUserNickName + "：" + comment.content);
            }
            // The default is set first, so a recycled row does not keep another user's avatar when
            // this comment has none.
            holder.avatar.setImageResource(R.drawable.default_avatar);
            if (!TextUtils.isEmpty(comment.userAvatarUrl)) {
                ImageLoader.getInstance().displayImage(comment.userAvatarUrl, holder.avatar, ImageUtils.DIO_USER_ICON);
            }
            return convertView;
        }

        static class ViewHolder {
            ImageView avatar;
            TextView name;
            TextView time;
            TextView content;
        }
    }
}
