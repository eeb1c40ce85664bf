/*
 * Shows one pull-to-refresh, pageable list of media entries. The "type" intent extra picks which
 * kind: resources (HOT, LATEST, RECOMMEND, HISTORY), albums of one category (ALBUM) or providers
 * (PROVIDER). onCreate wires the list view, builds a CoverAdapter over the matching backing list,
 * then initData sets a title and asks the resource manager for the first batch. Replies arrive
 * later as ResourceEvent, ProviderEvent or AlbumEvent on the main thread; the handlers replace or
 * extend the lists, toggle the empty-state text and refresh the adapter. Paging uses either the
 * page counter mCurrentPage or the id of the last loaded item, and a broadcast receiver patches
 * like counts in the loaded resources.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Album;
import com.bratalix.rpc.proto.Provider;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.rpc.proto.ResourceCategory;
import com.bratalix.rpc.proto.ResourceType;
import com.bratalix.sdk.event.resource.AlbumEvent;
import com.bratalix.sdk.event.resource.ProviderEvent;
import com.bratalix.sdk.event.resource.ResourceEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class MediaResourceListActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    /**
     * Single adapter for whichever list the type selects; it stays null when type matches none of
     * the six values, which is why updateAdapter and onResume check it.
     */
    private CoverAdapter coverAdapter;
    private XListView mListView;
    /**
     * Copied from the hasMore flag of each success event; showFooterView turns it into whether
     * pull-up loading is enabled.
     */
    private boolean hashMore = false;
    /**
     * The adapter keeps this same list object, so the handlers only need clear/addAll followed by
     * notifyDataSetChanged for rows to change.
     */
    private List<Resource> resources = new ArrayList<Resource>();
    private List<Provider> providers = new ArrayList<Provider>();
    private List<Album> albums = new ArrayList<Album>();
    /**
     * Id-to-resource index kept in step with resources: cleared whenever resources is cleared and
     * filled on every append, so the broadcast receiver can find a resource by id.
     */
    private Map<Long, Resource> resourceMap = new HashMap<>();
    private TextView tv_nodata_error;
    private ResourceCategory category;
    /**
     * Must be supplied by the starting intent, because initAdapter switches on it and every other
     * method compares it with equals.
     */
    private String type = "";
    /**
     * Page 1 means the reply replaces the list, any higher page means it is appended. Only HOT,
     * RECOMMEND, PROVIDER and HISTORY use it; LATEST and ALBUM page by last item id.
     */
    private int mCurrentPage = 1;

    /**
     * Registered in initViews and unregistered in onDestroy, so it is live for the whole lifetime
     * of the screen.
     */
    private ResourceUpdateReceiver receiver = new ResourceUpdateReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initAdapter calls setAdapter on the list view that initViews
        // looks up, and initData runs last because its replies update those views.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_my_circle);
        type = this.getIntent().getStringExtra("type");
        initViews();
        initAdapter();
        initData();
    }

    @Override
    protected void onResume() {
        // The broadcast receiver edits resources without notifying the adapter, so rows are
        // rebound here when the user comes back, for example after liking an item on a player
        // screen.
        if (coverAdapter != null) {
            coverAdapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    /**
     * Chooses the backing list for the adapter from type; an unknown type leaves the list view
     * without an adapter.
     */
    private void initAdapter() {
        switch (type) {
            case "HOT":
            case "LATEST":
            case "RECOMMEND":
            case "HISTORY":
                coverAdapter = new CoverAdapter(resources);
                break;
            case "ALBUM":
                coverAdapter = new CoverAdapter(albums);
                break;
            case "PROVIDER":
                coverAdapter = new CoverAdapter(providers);
                break;
        }
        if (coverAdapter != null) {
            // Setting the adapter once is enough for the whole life of the screen, because later
            // loads change the same list objects rather than replacing them.
            mListView.setAdapter(coverAdapter);
        }
    }

    private void initData() {
        // Resetting the counter makes the next page-based success event take the replace path
        // instead of appending.
        mCurrentPage = 1;

        if (type.equals("HOT")) {
            setTitle("热门");
            // Each request only starts a load; its result comes back through one of the
            // onEventMainThread handlers below.
            getService().getResourceManager().getHotResources(mCurrentPage);
        } else if (type.equals("LATEST")) {
            setTitle("最新");
            // LATEST asks for the newest batch without a page number; its success event always
            // replaces the list.
            getService().getResourceManager().getLatestResources();

        } else if (type.equals("RECOMMEND")) {
            setTitle("推荐");
            getService().getResourceManager().getRecommendedResources(mCurrentPage);

        } else if (type.equals("PROVIDER")) {
            setTitle("品牌");
            getService().getResourceManager().getLatestUpdateProvider(mCurrentPage);
        } else if (type.equals("ALBUM")) {
            // Kept in a field because onLoadMore needs category.id again to request older albums
            // of the same category.
            category = (ResourceCategory) this.getIntent().getSerializableExtra("category");
            setTitle(category.name);
            // Like LATEST, this request has no page number and its success event always replaces
            // the album list.
            getService().getResourceManager().getLatestAlbumByCategory(category.id);
        }  else if (type.equals("HISTORY")) {
            setTitle("最近浏览");
            getService().getResourceManager().getPlayHistoryList(mCurrentPage);
        }

    }

    /**
     * Pull-up loading starts disabled and is turned on only after a reply reports more data.
     */
    private void initViews() {
        setRightNext(false, "", 0);
        setLeftBack("", true, false);
        mListView = (XListView) findViewById(R.id.xListView);
        mListView.setPullLoadEnable(false);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        mListView.startRefresh(); // 下拉刷新
        tv_nodata_error = (TextView) findViewById(R.id.tv_nodata_error);

        // The action string here must match the one checked in ResourceUpdateReceiver.onReceive.
        registerReceiver(receiver, new IntentFilter("update_media_comment"));
    }

    @Override
    public void onRefresh() {
        // A pull-down re-runs the whole first load, so the page counter restarts at 1.
        initData();
    }

    @Override
    public void onLoadMore() {
        // Page-based types advance the counter before requesting, e.g. after page 1 the first
        // pull-up asks for page 2, and the reply is appended because mCurrentPage is no longer 1.
        if (type.equals("HOT")) {
            getService().getResourceManager().getHotResources(++mCurrentPage);
        } else if (type.equals("LATEST")) {
            // LATEST pages by cursor: the id of the last loaded resource is sent, and the reply
            // comes back as GET_HISTORY_RESOURCE_SUCCESS, which appends. With an empty list there
            // is no cursor, so the load indicator is just stopped.
            if (resources.size() > 0) {
                long lastId = resources.get(resources.size() - 1).id;
                getService().getResourceManager().getHistoryResources(lastId);
            } else {
                mListView.stopLoadMore();
            }
            mListView.stopLoadMore();
        } else if (type.equals("RECOMMEND")) {
            getService().getResourceManager().getRecommendedResources(++mCurrentPage);
        } else if (type.equals("PROVIDER")) {
            getService().getResourceManager().getLatestUpdateProvider(++mCurrentPage);
        } else if (type.equals("ALBUM")) {
            // ALBUM pages the same way, using the last album id together with the category read in
            // initData; the reply is GET_HISTORY_ALBUM_BY_CATEGORY_SUCCESS.
            if (albums.size() > 0) {
                long lastId = albums.get(albums.size() - 1).id;
                getService().getResourceManager().getHistoryAlbumByCategory(category.id, lastId);
            } else {
                mListView.stopLoadMore();
            }
            mListView.stopLoadMore();
        } else if (type.equals("HISTORY")) {
            getService().getResourceManager().getPlayHistoryList(++mCurrentPage);
        }
    }

    /**
     * 资源
     */
    public void onEventMainThread(ResourceEvent event) {
        // Events are handled only while isActivity is true; otherwise they are dropped and the
        // lists stay as they were.
        if (isActivity) {
            switch (event.getEvent()) {

                // Shared success path for the page-based resource lists. Page 1 stops the refresh
                // header, empties list and map, and shows the no-data text instead of the list
                // when the reply is empty. Later pages only stop the load-more footer. Both then
                // append, e.g. 10 items on page 1 plus 10 on page 2 give 20 rows.
                case GET_PLAY_HISTORY_SUCCESS:
                case GET_HOT_RESOURCE_SUCCESS:
                case GET_RECOMMEND_RESOURCE_SUCCESS:
                    hashMore = event.isHasMore();
                    if (mCurrentPage == 1) {
                        mListView.stopRefresh();
                        resources.clear();
                        resourceMap.clear();
                        if (CollectionUtils.isEmpty(event.getResources())) {
                            tv_nodata_error.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            tv_nodata_error.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mListView.stopLoadMore();
                    }
                    // The map is filled from the same reply as the list, so every listed resource
                    // can be looked up by id.
                    for (Resource resource : event.getResources()) {
                        resourceMap.put(resource.id, resource);
                    }
                    resources.addAll(event.getResources());
                    updateAdapter();
                    break;
                // The newest-batch reply always replaces list and map, whatever the page counter
                // holds.
                case GET_LATEST_RESOURCE_SUCCESS:
                    hashMore = event.isHasMore();
                    mListView.stopRefresh();
                    resources.clear();
                    resourceMap.clear();
                    resources.addAll(event.getResources());
                    for (Resource resource : event.getResources()) {
                        resourceMap.put(resource.id, resource);
                    }
                    updateAdapter();
                    break;
                // Older LATEST items are appended only when the reply is non-empty; hasMore is
                // still taken from the event either way.
                case GET_HISTORY_RESOURCE_SUCCESS:
                    hashMore = event.isHasMore();
                    mListView.stopLoadMore();
                    if (!CollectionUtils.isEmpty(event.getResources())) {
                        resources.addAll(event.getResources());
                        for (Resource resource : event.getResources()) {
                            resourceMap.put(resource.id, resource);
                        }
                        updateAdapter();
                    }
                    break;
                // On failure the loaded rows are kept; only the indicator that matches the current
                // page is stopped and the server message is shown.
                case GET_HOT_RESOURCE_FAILED:
                case GET_RECOMMEND_RESOURCE_FAILED:
                case GET_PLAY_HISTORY_FAILED:
                    if (mCurrentPage == 1) {
                        mListView.stopRefresh();
                    } else {
                        mListView.stopLoadMore();
                    }
                    this.showToast(event.getMsg());
                    break;
                // Failure of the first LATEST load only affects the refresh header.
                case GET_LATEST_RESOURCE_FAILED:
                    mListView.stopRefresh();
                    this.showToast(event.getMsg());
                    break;
                // Failure of a cursor load only affects the load-more footer.
                case GET_HISTORY_RESOURCE_FAILED:
                    mListView.stopLoadMore();
                    this.showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * 版权方
     */
    public void onEventMainThread(ProviderEvent event) {
        // Handled only while isActivity is true, as for resource events.
        if (isActivity) {
            switch (event.getEvent()) {
                // Same replace-or-append logic as the page-based resource lists, except there is
                // no id map for providers.
                case GET_LATEST_UPDATE_PROVIDER_SUCCESS:
                    if (mCurrentPage == 1) {
                        mListView.stopRefresh();
                        providers.clear();
                        if (CollectionUtils.isEmpty(event.getProviders())) {
                            tv_nodata_error.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            tv_nodata_error.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mListView.stopLoadMore();
                    }

                    hashMore = event.isHasMore();
                    providers.addAll(event.getProviders());
                    updateAdapter();
                    break;
                // The provider list is left unchanged on failure.
                case GET_LATEST_UPDATE_PROVIDER_FAILED:
                    if (mCurrentPage == 1) {
                        mListView.stopRefresh();
                    } else {
                        mListView.stopLoadMore();
                    }
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * 专辑
     */
    public void onEventMainThread(AlbumEvent event) {
        // Handled only while isActivity is true, as for resource events.
        if (isActivity) {
            switch (event.getEvent()) {
                // First album batch: always replaces the list and toggles the no-data text on
                // emptiness.
                case GET_LATEST_ALBUM_BY_CATEGORY_SUCCESS:
                    hashMore = event.isHasMore();
                    mListView.stopRefresh();
                    albums.clear();
                    if (CollectionUtils.isEmpty(event.getAlbums())) {
                        tv_nodata_error.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        tv_nodata_error.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                    albums.addAll(event.getAlbums());
                    updateAdapter();
                    break;
                // Older albums are appended only when the reply is non-empty.
                case GET_HISTORY_ALBUM_BY_CATEGORY_SUCCESS:
                    hashMore = event.isHasMore();
                    mListView.stopLoadMore();
                    if (!CollectionUtils.isEmpty(event.getAlbums())) {
                        albums.addAll(event.getAlbums());
                        updateAdapter();
                    }
                    break;
                // The album list is left unchanged on either failure.
                case GET_LATEST_ALBUM_BY_CATEGORY_FAILED:
                    mListView.stopRefresh();
                    showToast(event.getMsg());
                    break;
                case GET_HISTORY_ALBUM_BY_CATEGORY_FAILED:
                    mListView.stopLoadMore();
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // Unregistering before super pairs with the registerReceiver call in initViews.
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    /**
     * Called after every change to a backing list, so rows and the footer state are updated
     * together.
     */
    public void updateAdapter() {
        if (coverAdapter != null) {
            coverAdapter.notifyDataSetChanged();
        }
        showFooterView();
    }

    public void showFooterView() {
        // Stops the refresh header on every call, so each success path ends with no refresh
        // spinner, whether or not it already stopped it.
        mListView.stopRefresh();
        if (hashMore) {
            mListView.setPullLoadEnable(true);
        } else {
            mListView.setPullLoadEnable(false);
        }
    }

    /**
     * One adapter serves all three kinds of list: it holds an untyped list and picks how to bind
     * each row by the runtime class of the item.
     */
    class CoverAdapter extends BaseAdapter {
        private List<?> items;

        public CoverAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list shows zero rows rather than failing.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions give null, and null matches none of the instanceof checks in
            // getView.
            return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; onItemClick works from the position, not from
            // this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // First use of a row inflates the layout and caches its child views in a ViewHolder
            // stored as the tag; recycled rows reuse that holder and skip the lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.educ_info_list_item, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.educ_info_icon);
                viewHolder.play_icon = (ImageView) convertView.findViewById(R.id.educ_video_info_play_icon);
                viewHolder.time = (TextView) convertView.findViewById(R.id.educ_info_time);
                viewHolder.play_num = (TextView) convertView.findViewById(R.id.educ_info_play_num);
                viewHolder.zan_num = (TextView) convertView.findViewById(R.id.educ_info_zan_num);
                viewHolder.info_num = (TextView) convertView.findViewById(R.id.educ_info_num);
                viewHolder.by = (TextView) convertView.findViewById(R.id.educ_info_by);
                viewHolder.title = (TextView) convertView.findViewById(R.id.educ_info_title);
                viewHolder.playing_rl = (RelativeLayout) convertView.findViewById(R.id.educ_video_info_playing_rl);

                viewHolder.my_camera = (ImageView) convertView.findViewById(R.id.my_camera);
                viewHolder.rl_bar = (RelativeLayout) convertView.findViewById(R.id.rl_bar);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (!CollectionUtils.isEmpty(items)) {
                Object item = getItem(position);

                if (item instanceof Resource) {
                    Resource resource = (Resource) item;

                    if (resource != null) {
                        // Shows the media-type badge over the cover; see showPicBar.
                        showPicBar(resource.type, viewHolder);
                    }

                    ImageLoader.getInstance().displayImage(resource.coverImage, viewHolder.icon, ImageUtils.DIO_RESOURCE_SQUARE);
                    viewHolder.title.setText(resource.name);
                    viewHolder.by.setText(TextUtils.isEmpty(resource.providerName) ? "" : "by " + resource.providerName);
                    viewHolder.play_num.setText(Utils.roundOne(resource.viewedCount));
                    viewHolder.zan_num.setText(Utils.roundOne(resource.likedCount));
                    viewHolder.info_num.setVisibility(View.GONE);

                    // The last-played time is preferred and the creation time used as fallback;
                    // when both are null the time text is not set.
                    Long time = resource.lastPlayOn;
                    if (time == null) {
                        time = resource.createdOn;
                    }
                    if (time != null) {
                        viewHolder.time.setText(DateTimeUtils.formatRelativeDate(time));
                    }
                    Drawable drawable;

                    // The like icon shows whether the current user has liked the resource; the
                    // broadcast receiver sets liked to true.
                    if (resource.liked) {
                        drawable = getResources().getDrawable(R.drawable.educ_zan_press_icon);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.educ_zan_icon);
                    }
                    // setCompoundDrawables draws a drawable only within its bounds, so without
                    // this line the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.zan_num.setCompoundDrawables(drawable, null, null, null);
                } else if (item instanceof Provider) {
                    Provider provider = (Provider) item;

                    ImageLoader.getInstance().displayImage(provider.avatar, viewHolder.icon, ImageUtils.DIO_RESOURCE_SQUARE);
                    viewHolder.title.setText(provider.name);

                    // A positive album count becomes a count label, e.g. 3 gives "共3张专辑"; zero or
                    // a null count gives empty text.
                    if (provider.albumCount != null) {
                        viewHolder.info_num.setText(provider.albumCount > 0 ? ("共" + provider.albumCount + "张专辑") : "");
                    } else {
                        viewHolder.info_num.setText("");
                    }
                    viewHolder.by.setVisibility(View.GONE);
                    viewHolder.play_num.setText(Utils.roundOne(provider.viewedCount));
                    viewHolder.zan_num.setText(Utils.roundOne(provider.likedCount));

                    if (provider.resUpdatedOn != null) {
                        viewHolder.time.setText(DateTimeUtils.formatRelativeDate(provider.resUpdatedOn));
                    }

                    // Providers have no playable media, so the play icon is hidden.
                    viewHolder.play_icon.setVisibility(View.GONE);
                } else if (item instanceof Album) {
                    Album album = (Album) item;

                    if (album != null) {
                        showPicBar(album.type, viewHolder);
                    }

                    ImageLoader.getInstance().displayImage(album.coverImage, viewHolder.icon, ImageUtils.DIO_RESOURCE_SQUARE);
                    viewHolder.title.setText(album.name);
                    // The episode count label appears only when positive, e.g. 12 gives "12集";
                    // otherwise the text is empty.
                    viewHolder.info_num.setText(album.episodes > 0 ? (album.episodes + "集") : "");
                    viewHolder.by.setText(TextUtils.isEmpty(album.providerName) ? "" : ("by " + album.providerName));
                    viewHolder.play_num.setText(Utils.roundOne(album.viewedCount));
                    viewHolder.zan_num.setText(Utils.roundOne(album.likedCount));

                    if (album.updateOn != null) {
                        viewHolder.time.setText(DateTimeUtils.formatRelativeDate(album.updateOn));
                    }
                }
            }
            return convertView;
        }

        /**
         * Caches the child views of one row so getView does not search the layout on every bind.
         */
        class ViewHolder {
            ImageView icon;
            ImageView play_icon;
            TextView time;   //time date 通用
            TextView play_num;
            TextView zan_num;
            TextView info_num; //系列, 播放集数
            TextView by;
            TextView title;
            RelativeLayout playing_rl;

            ImageView my_camera;

            RelativeLayout rl_bar;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count one row ahead of the backing list, so position 1 becomes index 0;
        // the bounds checks below drop taps that do not land on an item.
        position--;

        if (type.equals("HOT") || type.equals("LATEST") || type.equals("RECOMMEND") || type.equals("HISTORY")) {
            if (!CollectionUtils.isEmpty(resources) && position >= 0 && position < resources.size()) {
                Resource resource = resources.get(position);
                Intent intent = null;

                // The media type picks the screen to open; a type not listed here leaves intent
                // null, and nothing is started.
                switch (resource.type) {
                    case T_AUDIO:
                        intent = new Intent(mContext, EducAudioPlayerActivity.class);
                        intent.putExtra("resource", resource);
                        break;
                    case T_VIDEO:
                        intent = new Intent(mContext, EducVideoPlayerActivity.class);
                        intent.putExtra("resource", resource);
                        break;
                    case T_PICTURE:
                        intent = new Intent(mContext, EducPicActivity.class);
                        intent.putExtra("resource", resource);
                        break;
                    case T_TEXT:
                        intent = new Intent(mContext, EducArticleIfoActivity.class);
                        intent.putExtra("resource", resource);
                        break;
                }
                if (intent != null) {
                    // Entries from the play-history list also pass the resource under the
                    // "isPlayHistory" key.
                    if (type.equals("HISTORY")){
                        intent.putExtra("isPlayHistory", resource);
                    }
                    startActivity(intent);
                }

                // Records an analytics event named after the list type, after any screen has been
                // started.
                switch (type) {
                    case "LATEST":
                        MobclickAgent.onEvent(this, "media_list_latest_pressed", UmengData.media_list_latest_pressed);
                        break;
                    case "HOT":
                        MobclickAgent.onEvent(this, "media_list_hot_pressed", UmengData.media_list_hot_pressed);
                        break;
                    case "RECOMMEND":
                        MobclickAgent.onEvent(this, "media_list_recommend_pressed", UmengData.media_list_recommend_pressed);
                        break;
                    case "PROVIDER":
                        MobclickAgent.onEvent(this, "media_list_provider_pressed", UmengData.media_list_provider_pressed);
                        break;
                    case "ALBUM":
                        MobclickAgent.onEvent(this, "media_list_category_pressed", UmengData.media_list_category_pressed);
                        break;
                }
            }
        } else if (type.equals("PROVIDER")) {
            // Providers and albums open the same detail screen; the "type" extra tells it whether
            // "data" holds a Provider or an Album.
            if (!CollectionUtils.isEmpty(providers) && position >= 0 && position < providers.size()) {
                Provider provider = providers.get(position);
                Intent intent = new Intent(mContext, ResourceListDetailActivity.class);
                intent.putExtra("type", "PROVIDER");
                intent.putExtra("data", provider);
                startActivity(intent);
            }
        } else if (type.equals("ALBUM")) {
            if (!CollectionUtils.isEmpty(albums) && position >= 0 && position < albums.size()) {
                Album album = albums.get(position);
                Intent intent = new Intent(mContext, ResourceListDetailActivity.class);
                intent.putExtra("type", "ALBUM");
                intent.putExtra("data", album);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the bar over the cover with an icon for audio, video or picture items, and hides it
     * for text items.
     */
    public void showPicBar(ResourceType type, CoverAdapter.ViewHolder viewHolder) {
        switch (type) {
            case T_AUDIO:
                viewHolder.rl_bar.setVisibility(View.VISIBLE);
                viewHolder.my_camera.setImageResource(R.drawable.educ_play_audio);
                break;
            case T_VIDEO:
                viewHolder.rl_bar.setVisibility(View.VISIBLE);
                viewHolder.my_camera.setImageResource(R.drawable.educ_play_video);
                break;
            case T_PICTURE:
                viewHolder.rl_bar.setVisibility(View.VISIBLE);
                viewHolder.my_camera.setImageResource(R.drawable.cover_pic_bar);
                break;
            case T_TEXT:
                viewHolder.rl_bar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Applies a like to one loaded resource. Resource objects are replaced, not changed, so a new
     * one is built from the old one with likedCount increased by one and liked set to true. It
     * then takes the old one's place in both resources and resourceMap. For example, a resource at
     * index 2 with 4 likes becomes one with 5 likes at index 2. Rows are redrawn later, in
     * onResume.
     */
    class ResourceUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_media_comment")) {
                if (!CollectionUtils.isEmpty(resources)) {
                    // A missing extra gives 0. The primitive is boxed to Long, matching the key
                    // type of resourceMap, so the lookup compares ids by value.
                    Long resId =  intent.getLongExtra("resourceId", 0);
                    Resource resource = resourceMap.get(resId);
                    if (resource != null) {
                        Resource.Builder builder = new Resource.Builder(resource);
                        builder.likedCount(resource.likedCount + 1);
                        builder.liked(true);
                        Resource newResource = builder.build();
                        // The resource comes from resourceMap, which is filled from the same
                        // replies as resources, so it is normally found; replacing it at the same
                        // index keeps the order of the rows.
                        int index = resources.indexOf(resource);
                        if (index != -1) {
                            resources.remove(resource);
                            resources.add(index, newResource);
                            resourceMap.put(resId, newResource);
                        }
                    }
                }
            }
        }
    }
}
