/*
 * Lists the user's notices in a pull-to-refresh list whose rows show the sender, the content and
 * the send time. Opening the screen clears the "notice" counter and requests the latest page; each
 * result arrives later as a NoticeEvent on the main thread. A latest page replaces the list, a
 * history page is appended after it, and any other event shows its message as a toast. Each notice
 * shown that is not yet read is reported as read, one request per notice.
 */
package com.bratalix.app.activity;

import android.os.Bundle;

import com.bratalix.app.R;
import com.bratalix.app.adapter.SimpleListAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.sdk.db.entity.Notice;
import com.bratalix.sdk.event.message.NoticeEvent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 通知: the notices the user received, newest first; showing them reads them.
 */
public class NoticeActivity extends BaseActivity implements XListView.IXListViewListener {

    private XListView mListView;
    private final List<Notice> mList = new ArrayList<Notice>();
    /**
     * The adapter is built over mList, so changes to mList appear after notifyDataSetChanged.
     */
    private final SimpleListAdapter<Notice> mAdapter = new SimpleListAdapter<Notice>(this, mList) {
        @Override
        protected String getTitle(Notice notice) {
            return notice.getSenderName();
        }

        @Override
        protected String getSummary(Notice notice) {
            return notice.getContent();
        }

        @Override
        protected long getTime(Notice notice) {
            return notice.getSendTime();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_simple_list);
        setTitle(getString(R.string.notice));
        setLeftBack("", true, false);
        mListView = (XListView) findViewById(R.id.simple_list);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(this);
        // Loading older notices stays off until a page reports that more exist.
        mListView.setPullLoadEnable(false);
        getService().getCounterManager().resetCounter("notice");
        showProgressDialog(mContext, "", true, null);
        getService().getNoticeManager().getLatestNotices();
    }

    @Override
    public void onRefresh() {
        getService().getNoticeManager().getLatestNotices();
    }

    @Override
    public void onLoadMore() {
        // Requests notices older than the last one in the list, keyed by that notice's id, so this
        // relies on the list not being empty.
        getService().getNoticeManager().getHistoryNotices(mList.get(mList.size() - 1).getNoticeId());
    }

    public void onEventMainThread(NoticeEvent event) {
        // Every event ends the progress dialog and both list animations, whichever request it
        // answers.
        disProgressDialog();
        mListView.stopRefresh();
        mListView.stopLoadMore();
        switch (event.getEvent()) {
            case NOTICE_INBOX_LATEST_NOTICE_SUCCESS:
                mList.clear();
                show(event);
                break;
            case NOTICE_INBOX_HISTORY_NOTICE_SUCCESS:
                show(event);
                break;
            default:
                showToast(event.getMsg());
                break;
        }
    }

    private void show(NoticeEvent event) {
        for (Notice notice : event.getNotices()) {
            // getIsRead may return null. Only an explicit true counts as read, so a null value is
            // reported as read as well.
            if (!Boolean.TRUE.equals(notice.getIsRead())) {
                getService().getNoticeManager().readNotice(notice.getNoticeId());
            }
        }
        mList.addAll(event.getNotices());
        mAdapter.notifyDataSetChanged();
        // The server's hasMore flag from this page decides whether pulling up can load another
        // page.
        mListView.setPullLoadEnable(event.isHasMore());
    }
}
