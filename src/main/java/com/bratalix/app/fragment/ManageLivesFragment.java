/*
 * Shows a ranked list of liveness entries, each with a rank, a name and a score. The whole view
 * tree is built once in onCreate and reused by every onCreateView call. Loading starts from
 * appear() or pull-to-refresh, and both call getLiveness on the core service. The result comes
 * back later as a GroupLivenessEvent on the main thread. That event replaces mInfos, binds a new
 * LiveAdapter and shows or hides the empty-state background.
 */
package com.bratalix.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratalix.app.R;
import com.bratalix.rpc.proto.GroupLivenessInfo;
import com.bratalix.sdk.event.group.GroupLivenessEvent;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ManageLivesFragment extends Fragment implements OnAppearListener, XListView.IXListViewListener {
    /**
     * mBg is the empty-state view. It is shown only when a successful response carries no entries.
     */
    private View mContentView, mHeadView,mBg;
    private XListView mListView;
    private LiveAdapter mAdapter;
    /**
     * This one list is shared with each LiveAdapter by reference. appear() uses its size to decide
     * whether a load is still needed.
     */
    private List<GroupLivenessInfo> mInfos = new ArrayList<>();

    public static ManageLivesFragment newInstance() {
        ManageLivesFragment fragment = new ManageLivesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, matching the lifetime of the retained
        // views the handler updates.
        EventBus.getDefault().register(this);
        // The layout is inflated here with no parent, not in onCreateView, so the same tree
        // survives view recreation. onDestroyView detaches it again.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.manage_lives_layout,
                null);
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.manage_lives_header, null);
        mListView = (XListView) mContentView.findViewById(R.id.listview);
        mBg  = mContentView.findViewById(R.id.activity_bg);
        // The header is added here, before any adapter is set; the first adapter is set only in
        // the event handler.
        mListView.addHeaderView(mHeadView);
        mListView.setXListViewListener(this);
		// Paging is switched off because one response carries the whole list, which is why
		// onLoadMore is empty.
		mListView.setPullLoadEnable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mContentView;
    }

    private void initData() {
        // The call returns nothing. Its outcome arrives as a GET_GROUP_LIV_SUCCESS or
        // GET_GROUP_LIV_FAILED event.
        CoreService.getInstance().getGroupManager().getLiveness();
    }

    /**
     * Each success replaces the whole list and builds a new adapter, so no notifyDataSetChanged
     * call is needed. A failure stops the refresh indicator and shows a toast.
     */
    public void onEventMainThread(GroupLivenessEvent event) {
        switch (event.getEventType()) {
            case GET_GROUP_LIV_SUCCESS:
                mListView.stopRefresh();
                mInfos.clear();
                // A null or empty list leaves mInfos empty and shows mBg. Because mInfos stays
                // empty, the next appear() requests the data again.
                if (!CollectionUtils.isEmpty(event.getGardenList())){
                    mInfos.addAll(event.getGardenList());
                    mBg.setVisibility(View.GONE);
                } else {
                    mBg.setVisibility(View.VISIBLE);
                }
                mAdapter = new LiveAdapter(getActivity(), mInfos);
                mListView.setAdapter(mAdapter);
                break;
            case GET_GROUP_LIV_FAILED:
                mListView.stopRefresh();
                Toast.makeText(getActivity(), event.getMsg(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Binds rows straight from the list it is given, which is the fragment's own mInfos.
     */
    class LiveAdapter extends BaseAdapter {
        Context mContext;
        List<GroupLivenessInfo> mInfos;

        public LiveAdapter(Context context, List<GroupLivenessInfo> infos) {
            this.mContext = context;
            this.mInfos = infos;
        }

        @Override
        public int getCount() {
            return mInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row views are recycled, so child lookups run only when a new row is inflated and are
            // cached in the tag afterwards.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.manage_lives_item, null);

                viewHolder.mRank = (TextView) convertView.findViewById(R.id.rank);
                viewHolder.mCrow = (ImageView) convertView.findViewById(R.id.star_honor_crown);
                viewHolder.mName = (TextView) convertView.findViewById(R.id.garden_name);
                viewHolder.mValues = (TextView) convertView.findViewById(R.id.values);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mRank.setText(String.valueOf(mInfos.get(position).ranking));
            // Every branch sets crown visibility, rank background and both colours, because a
            // recycled row keeps the last style applied to it. For example, a row first used for
            // rank 1 and then reused for rank 5 would otherwise still show the crown and red
            // circle.
            if (mInfos.get(position).ranking==1){
                viewHolder.mCrow.setVisibility(View.VISIBLE);
                viewHolder.mRank.setBackgroundResource(R.drawable.bg_star_honor_red_circle);
                viewHolder.mRank.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mValues.setTextColor(mContext.getResources().getColor(R.color.star_honor_red_bg));
            }else if (mInfos.get(position).ranking==2){
                viewHolder.mCrow.setVisibility(View.VISIBLE);
                viewHolder.mRank.setBackgroundResource(R.drawable.bg_star_honor_blue_circle);
                viewHolder.mRank.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mValues.setTextColor(mContext.getResources().getColor(R.color.star_honor_blue_bg));
            }else if (mInfos.get(position).ranking==3){
                viewHolder.mCrow.setVisibility(View.VISIBLE);
                viewHolder.mRank.setBackgroundResource(R.drawable.bg_star_honor_green_circle);
                viewHolder.mRank.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mValues.setTextColor(mContext.getResources().getColor(R.color.skin_text_green));
            }else{
                viewHolder.mCrow.setVisibility(View.GONE);
                viewHolder.mRank.setBackgroundResource(R.drawable.circle_border_bg);
                viewHolder.mRank.setTextColor(mContext.getResources().getColor(R.color.rank_nomal_text_color));
                viewHolder.mValues.setTextColor(mContext.getResources().getColor(R.color.management_vittality_tv2));
            }
            viewHolder.mName.setText(mInfos.get(position).gardenName);
            viewHolder.mValues.setText(String.valueOf(mInfos.get(position).score));
            return convertView;
        }

        class ViewHolder {
            TextView mRank, mName, mValues;
            ImageView mCrow;
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void appear() {
        // Fetches only while the list is empty, so coming back to a loaded page does not reload
        // it; pull-to-refresh reloads on demand.
        if (mInfos.size() == 0)
            initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same mContentView is returned on every onCreateView, so it must leave its old
        // container first. Adding a view that still has a parent throws IllegalStateException.
        // Note that this call clears every child of that parent, not just this view.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
