package com.bratalix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionAskSearchActivity;
import com.bratalix.app.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * A tab of TeacherHelpMainActivity: its bar (title, back, ask a question), a pull-to-refresh list
 * of items that pages, and the view shown when there are none. Each tab loads its own items and
 * opens them.
 */
public abstract class TeacherHelpListFragment<T, A extends ArrayAdapter<T>> extends BaseFragment
        implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    /**
     * Resource ids given by the subclass; they are only looked up in onCreate, so the subclass
     * layout must also hold the bar's ids.
     */
    private final int mLayoutId;
    private final int mTitleId;
    private final int mListId;
    private final int mEmptyId;

    private View mContentView;
    protected XListView mXlistView;
    private View mNomsgView;
    protected A mAdapter;
    protected List<T> mList = new ArrayList<T>();
    protected boolean mHasMore;
    protected boolean isActivity;

    /**
     * @param layoutId the tab's layout, with the bar question_title_bar_g
     * @param titleId  the bar's title
     * @param listId   the list (an XListView) in the layout
     * @param emptyId  the view shown when the list is empty
     */
    protected TeacherHelpListFragment(int layoutId, int titleId, int listId, int emptyId) {
        mLayoutId = layoutId;
        mTitleId = titleId;
        mListId = listId;
        mEmptyId = emptyId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when an object registers twice, so registration is guarded; onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated once per fragment instance, not in onCreateView, so the list and its adapter
        // survive the view being destroyed and handed out again.
        mContentView = LayoutInflater.from(getActivity()).inflate(mLayoutId, null);
        ((TextView) mContentView.findViewById(R.id.question_bar_title)).setText(mTitleId);
        mContentView.findViewById(R.id.question_bar_back).setOnClickListener(this);
        mContentView.findViewById(R.id.question_bar_right).setOnClickListener(this);
        mXlistView = (XListView) mContentView.findViewById(mListId);
        mNomsgView = mContentView.findViewById(mEmptyId);
        mXlistView.setXListViewListener(this);
        mXlistView.setOnItemClickListener(this);
        mAdapter = createAdapter();
        mXlistView.setAdapter(mAdapter);
        // Loading more stays off until updateAdapter sees mHasMore set.
        mXlistView.setPullLoadEnable(false);
    }

    /**
     * The adapter that shows mList.
     */
    protected abstract A createAdapter();

    /**
     * Counts a tap on the bar's ask button.
     */
    protected abstract void countAsk();

    /**
     * Opens an item of the list.
     */
    protected abstract void openItem(T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only between onResume and onPause; subclasses can use it to ignore results while
        // the tab is hidden.
        isActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivity = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView hands out this same view again, and a view that still has a parent cannot
        // be added to another one.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
                countAsk();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row above the items: the list's refresh header.
        int i = position - mXlistView.getHeaderViewsCount();
        // Negative for the header row, at or past the size for the footer row; both are ignored.
        if (i < 0 || i >= mList.size()) {
            return;
        }
        openItem(mList.get(i));
    }

    /**
     * Loads the first page again, showing the list's refresh header meanwhile.
     */
    protected void reload() {
        mXlistView.startRefresh();
        onRefresh();
    }

    protected void updateAdapter() {
        mAdapter.notifyDataSetChanged();
        // Subclasses set mHasMore from the page just loaded before calling this.
        mXlistView.setPullLoadEnable(mHasMore);
    }

    protected void showEmptyView() {
        mNomsgView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
