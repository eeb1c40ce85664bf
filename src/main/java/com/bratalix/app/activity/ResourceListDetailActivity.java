/*
 * Shows one scrolling list in one of two modes, chosen by the "type" intent extra: the resources
 * of an album ("ALBUM") or the albums of a provider ("PROVIDER"). initData sends the first
 * requests through the resource manager, and initView builds a matching header view that sits
 * above the list. Results come back through the onEventMainThread overloads, which append to the
 * backing lists and push them into ResourceListDetailAdapter, while onLoadMore requests further
 * pages. Scroll positions are recorded in recordSp so the title bar can fade in as the header
 * scrolls away. A worker thread blurs the album cover and returns it through mHandler, and a
 * broadcast receiver raises like counts.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.adapter.ResourceListDetailAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.LoadLocalImageUtil;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.ExpandTextView;
import com.bratalix.rpc.proto.Album;
import com.bratalix.rpc.proto.Provider;
import com.bratalix.rpc.proto.Resource;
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

/**
 * Description: 资源列表的详情
 */
public class ResourceListDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private XListView mListView;                         //列表资源的listView
    private RelativeLayout mBackll, mBlurBgRl;
    private ImageView mResourceDetailIcon;
    private ImageView mBrandDetailIcon;
    private TextView mTitleTv, mBbackTv;
    private View mHeaderView;
    private TextView mDetailTitleTv;
    private TextView mEpisode_Tv, mNumAndAuthorTv, mBrandNameTv;
    private TextView mSeeTimeTv, mZanTimeTv, mForwardTv;
    private ExpandTextView mForwordEt;
    private ImageView mBlurImg;
    /**
     * Message code that LoadBoxBlurFilterBitmap sends to mHandler once the blur work ends.
     */
    private final int UPDATE_TITLE_BG = 1;
    /**
     * Passed to the adapter's constructor; the loaded rows reach the adapter later through
     * setResourceData or setAlbumData.
     */
    private List<Object> list;                          //list
    private ImageButton mShowMoreContentBt;             //展示更多的图片
    private LinearLayout mShowMoreContentll, mShowResourceDetailll;       // 显示更多的详情的layout
    private ResourceListDetailAdapter mResourceListDetailAdapter;
    /**
     * mAlbumsList holds the provider's albums in load order, and its last entry is the paging
     * cursor in onLoadMore. mAlbumsHeaderList holds the getAlbumById result when only an album id
     * was passed; its first entry fills the header.
     */
    private List<Album> mAlbumsList, mAlbumsHeaderList;           //服务商的所有专辑
    /**
     * Grows one page at a time. onItemClick indexes it with the list position minus 2.
     */
    private List<Resource> mResourceList;                         //完整的资源列表
    private List<Provider> mProviderList;

    /**
     * Keyed by resource id so the receiver can find the current Resource instance and swap in a
     * rebuilt copy.
     */
    private Map<Long, Resource> resourceMap = new HashMap<>();
    private ResourceUpdateReceiver receiver = new ResourceUpdateReceiver();
    /**
     * Expected to be "ALBUM" or "PROVIDER". Any other non-empty value closes the activity.
     */
    private String mPageType = "";            //用来标记页面的类型，专辑/品牌服务商，默认为空
    private Album mAlbum = null;  //专辑完整的信息
    private Provider mProvider = null; //服务商完整的信息
    private String mForwardUrl = "";    //专辑的导读详情

    /**
     * -1 is the getLongExtra default and means no id was passed.
     */
    private long mAlbumId;              //从外部传递过来的专辑id

    /**
     * Downloaded 134x134 cover used as the blur source. It is written on the worker thread.
     */
    private Bitmap bitmap = null;
    /**
     * The first request asks for page 1. onLoadMore pre-increments it, so the next request asks
     * for 2, then 3.
     */
    private int page = 1;               //页面默认是1
    /**
     * Blurred cover that mHandler places into mBlurImg.
     */
    private Bitmap mBoxBlurFilterBitmap = null;

    /**
     * Written by onScroll and read by getScrollY as the index that ends the height sum.
     */
    private int mCurrentfirstVisibleItem;                       //listView 第一个可见Item
    /**
     * Per list position, the pixel height and top recorded while that position was first visible;
     * getScrollY sums them.
     */
    private SparseArray<ItemRecod> recordSp = new SparseArray<ItemRecod>(0); //listView每一个Item的高度

    private View mLineView_1;
    private View mTitleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resource_list_detail_layout);
        // initData has to run first because initView reads mPageType, mAlbum and mProvider from
        // the intent.
        initData();
        initView();
    }

    private void initData() {
        list = new ArrayList<Object>();
        mAlbumsList = new ArrayList<Album>();
        mResourceList = new ArrayList<Resource>();
        mProviderList = new ArrayList<Provider>();
        Intent intent = getIntent();
        // When this is empty or missing, initData sends no request, and initView falls to its else
        // branch, shows a toast and finishes.
        mPageType = intent.getStringExtra("type");

        if (!TextUtils.isEmpty(mPageType)) {
            if (mPageType.equals("ALBUM")) {
                // When a full Album is passed, the header is filled from it at once and only
                // resources are requested.
                mAlbum = (Album) intent.getSerializableExtra("data");
                mAlbumId = intent.getLongExtra("albumId", -1);
                if (mAlbum != null) {
                    if (mAlbum.id != null) {
                        // Requests page 1. The result arrives as GET_RESOURCE_BY_ALBUM_SUCCESS in
                        // onEventMainThread(ResourceEvent).
                        getService().getResourceManager().getResourcesByAlbum(mAlbum.id, page);
                    }
                } else {
                    // Only an id was passed, so album details (for the header) and the first page
                    // of resources are requested side by side.
                    if (mAlbumId != -1) {
                        getService().getResourceManager().getAlbumById(mAlbumId);
                        getService().getResourceManager().getResourcesByAlbum(mAlbumId, page);
                    }
                }
            } else if (mPageType.equals("PROVIDER")) {
                mProvider = (Provider) intent.getSerializableExtra("data");
                if (mProvider == null) {
                    //只传了服务商id，需要先获取服务商信息
                    long providerId = intent.getLongExtra("providerId", 0);
                    // Provider details come back as a ProviderEvent and the album list as
                    // GET_LATEST_ALBUM_BY_PROVIDER_SUCCESS.
                    getService().getResourceManager().getProviderById(providerId);
                    getService().getResourceManager().getLatestAlbumByProvider(providerId);
                } else {
                    getService().getResourceManager().getLatestAlbumByProvider(mProvider.id);
                }
            } else {
                showToast("数据异常,请稍后再试");
                finish();
            }
        }
    }

    private void initView() {
        mBackll = (RelativeLayout) initViewById(R.id.back_ll);
        mBbackTv = (TextView) initViewById(R.id.back_tv);
        mTitleTv = (TextView) initViewById(R.id.title_tv);
        mListView = (XListView) initViewById(R.id.resource_info_listview);
        mTitleLine = initViewById(R.id.title_line);

        // The adapter's mode follows from which setter the event handlers call on it later.
        mResourceListDetailAdapter = new ResourceListDetailAdapter(this, list);
        mListView.setOnScrollListener(new onListViewScrollListener());

        // The constant comes first in the comparison, so a null type falls through to the closing
        // else branch.
        if ("ALBUM".equals(mPageType)) {
            //专辑
            mHeaderView = LayoutInflater.from(this).inflate(R.layout.resource_list_detail_header, null);
            mResourceDetailIcon = (ImageView) mHeaderView.findViewById(R.id.resource_detail_img);
            mBlurImg = (ImageView) mHeaderView.findViewById(R.id.blur_iv);
            mDetailTitleTv = (TextView) mHeaderView.findViewById(R.id.detail_title);
            mEpisode_Tv = (TextView) mHeaderView.findViewById(R.id.episode_tv);
            mNumAndAuthorTv = (TextView) mHeaderView.findViewById(R.id.num_and_author_tv);
            mSeeTimeTv = (TextView) mHeaderView.findViewById(R.id.see_time_tv);
            mZanTimeTv = (TextView) mHeaderView.findViewById(R.id.zan_time_tv);
            mForwardTv = (TextView) mHeaderView.findViewById(R.id.forward_tv);

            // When only an id was passed, mAlbum is null here, and the same header views are
            // filled later by GET_ALBUM_BY_ID_SUCCESS.
            if (mAlbum != null) {
                if (!TextUtils.isEmpty(mAlbum.coverImage)) {
                    ImageLoader.getInstance().displayImage(mAlbum.coverImage, mResourceDetailIcon, ImageUtils.getDioRoundAngleOptions(R.drawable.resource_detail_icon, R.drawable.resource_detail_icon, 0));

                    // The blur image is as wide as the screen and 9/16 as tall, using integer
                    // division. A 1080 px screen gives 1080*9/16 = 9720/16 = 607.
                    ViewGroup.LayoutParams lp = mBlurImg.getLayoutParams();
                    lp.width = Utils.getDisplayWidth(mContext);
                    lp.height = lp.width * 9 / 16;
                    mBlurImg.setLayoutParams(lp);

                    //模糊背景
                    new Thread(new LoadBoxBlurFilterBitmap()).start();
                }
                mDetailTitleTv.setText(mAlbum.name);
                // An episode count of zero hides the label instead of showing "0集".
                if (mAlbum.episodes != 0) {
                    mEpisode_Tv.setText(mAlbum.episodes + "集");
                } else {
                    mEpisode_Tv.setVisibility(View.GONE);
                }
                mNumAndAuthorTv.setText("by " + mAlbum.providerName);
                mSeeTimeTv.setText("" + Utils.roundOne(mAlbum.viewedCount));
                mZanTimeTv.setText("" + Utils.roundOne(mAlbum.likedCount));
                // The HTML summary is parsed and then turned into a plain String by the
                // concatenation, so its spans are dropped.
                mForwardTv.setText("" + Html.fromHtml(mAlbum.summary));
                // Opened by showMoreContentClick; while it stays empty, that click does nothing.
                mForwardUrl = mAlbum.guideUrl;
            }
        } else if ("PROVIDER".equals(mPageType)) {
            //品牌服务商
            mHeaderView = LayoutInflater.from(this).inflate(R.layout.brand_service_list_detail_header, null);
            mBlurBgRl = (RelativeLayout) mHeaderView.findViewById(R.id.rl_blur);
            mShowResourceDetailll = (LinearLayout) mHeaderView.findViewById(R.id.show_resource_detail_ll);
            mBrandDetailIcon = (ImageView) mHeaderView.findViewById(R.id.brand_detail_icon);
            mBrandNameTv = (TextView) mHeaderView.findViewById(R.id.brand_name_tv);
            mBlurImg = (ImageView) mHeaderView.findViewById(R.id.blur_iv);
            mForwordEt = (ExpandTextView) mHeaderView.findViewById(R.id.forword_et);
            mShowMoreContentll = (LinearLayout) mHeaderView.findViewById(R.id.show_more_content_ll);
            mLineView_1 = mHeaderView.findViewById(R.id.line_view_1);
            mShowMoreContentBt = (ImageButton) mHeaderView.findViewById(R.id.show_more_content_bt);

            // The avatar click records only an analytics event.
            mBrandDetailIcon.setOnClickListener(new onBrandDetailIconClick());
            if (mProvider != null) {
                // The appended query string asks the image host for a 180x180 JPEG of the avatar.
                ImageLoader.getInstance().displayImage(mProvider.avatar + "?imageView2/1/w/180/h/180/format/jpg", mBrandDetailIcon,
                        ImageUtils.getDioRoundAngleOptions(R.drawable.default_avatar, R.drawable.default_avatar, 10));
                mBrandNameTv.setText("" + mProvider.name);
                ViewGroup.LayoutParams lp = mBlurImg.getLayoutParams();
                lp.width = Utils.getDisplayWidth(mContext);
                lp.height = lp.width * 9 / 16;
                mBlurImg.setLayoutParams(lp);
                LoadLocalImageUtil.getInstance().displayFromDrawable(R.drawable.brand_header_bg, mBlurImg);
                // An introduction that is null or only whitespace hides the detail block.
                if (mProvider.introduction != null && !TextUtils.isEmpty(mProvider.introduction.trim())) {
                    showForwordView(mProvider.introduction);
                } else {
                    mShowResourceDetailll.setVisibility(View.GONE);
                    // The divider is re-anchored directly below the blurred header area so the
                    // hidden block leaves no gap.
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (mLineView_1.getLayoutParams());
                    param.addRule(RelativeLayout.BELOW, R.id.rl_blur);
                    mLineView_1.setLayoutParams(param);
                }
            }
        } else {
            showToast("数据异常,请稍后再试");
            finish();
            return;
        }

        // XListView places its own pull header ahead of this header, so these two rows take list
        // positions 0 and 1 before the data rows.
        mListView.addHeaderView(mHeaderView);
        mListView.setAdapter(mResourceListDetailAdapter);
        mListView.setXListViewListener(this);
        // Pull-to-refresh is off and the load-more footer is on. Its trigger calls onLoadMore.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(this);

        // Only reached after mHeaderView is set. onDestroy uses that to decide whether to
        // unregister.
        registerReceiver(receiver, new IntentFilter("update_media_comment"));
    }

    /**
     * 展示简介信息
     *
     * @param introduction
     */
    private void showForwordView(String introduction) {
        mForwordEt.setTextColor(Color.parseColor("#484848"));
        mForwordEt.setTextSize(13);
        mForwordEt.setTextMaxLine(2);
        mForwordEt.setTextLineSpacingExtra(5);
        mForwordEt.setText("" + Html.fromHtml(introduction));
        // Posted so it runs after layout, when the rendered line count is known. Fewer lines than
        // mForwordEt.line() hides the expand row; otherwise the row is shown.
        mForwordEt.post(new Runnable() {
            @Override
            public void run() {
                if (mForwordEt.text().getLineCount() < mForwordEt.line()) {
                    mShowMoreContentll.setVisibility(View.GONE);
                } else {
                    mShowMoreContentll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //返回
    public void onLeftBackClick(View view) {
        finish();
        if (mPageType.equals("ALBUM"))
            MobclickAgent.onEvent(this, "media_album_clickBack", UmengData.media_album_clickBack);
    }

    //阅读导航到H5界面
    public void showMoreContentClick(View view) {
        // mForwardUrl starts empty and is set only from an album's guideUrl.
        if (!TextUtils.isEmpty(mForwardUrl)) {
            WebSubUrlActivity.invoke(this, mForwardUrl, "导读");
            MobclickAgent.onEvent(this, "media_album_readGuide", UmengData.media_album_readGuide);
        }
    }

    /**
     * 品牌服务商的简介信息
     *
     * @param view
     */
    public void showBrandMoreContentClick(View view) {
        // Toggles the expanded state first, then picks the arrow icon for the new state.
        mForwordEt.switchs();
        if (mForwordEt.isExpand()) {
            mShowMoreContentBt.setBackgroundResource(R.drawable.show_more_down);
        } else {
            mShowMoreContentBt.setBackgroundResource(R.drawable.show_more_content);
        }
    }

    /**
     * 以下为列表的处理
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and 1 are the two header rows, so position 2 maps to index 0 of the data
        // lists.
        int i = position - 2;
        if (i < 0) {
            return;
        }

        Intent intent = new Intent();
        if (mPageType.equals("ALBUM")) {
            //专辑
            if (mAlbum == null && (mAlbumsHeaderList == null || mAlbumsHeaderList.size() <= 0)) {
                return;
            }
            if (mAlbum != null) {
                intent.putExtra("albumName", mAlbum.name);
            } else {
                intent.putExtra("albumName", mAlbumsHeaderList.get(0).name);
            }
            // The resource type picks the target screen. An unknown type shows a toast and stops
            // the navigation.
            if (mResourceList.get(i).type.equals(ResourceType.T_AUDIO)) {
                //音频
                intent.setClass(this, EducAudioPlayerActivity.class);
            } else if (mResourceList.get(i).type.equals(ResourceType.T_VIDEO)) {
                //视频
                intent.setClass(this, EducVideoPlayerActivity.class);
            } else if (mResourceList.get(i).type.equals(ResourceType.T_PICTURE)) {
                //图片
                intent.setClass(this, EducPicActivity.class);
            } else if (mResourceList.get(i).type.equals(ResourceType.T_TEXT)) {
                //文章
                intent.setClass(this, EducArticleIfoActivity.class);
            } else {
                showToast("数据异常,请稍后再试");
                return;
            }
            intent.putExtra("resource", mResourceList.get(i));
            MobclickAgent.onEvent(this, "media_album_clickResource", UmengData.media_album_clickResource);
        } else if (mPageType.equals("PROVIDER")) {
            //品牌服务商
            intent.setClass(this, ResourceListDetailActivity.class);
            intent.putExtra("type", "ALBUM");
            intent.putExtra("data", mAlbumsList.get(i));
            MobclickAgent.onEvent(this, "media_brand_clickAlbum", UmengData.media_brand_clickAlbum);
        }
        startActivity(intent);
    }

    /**
     * 对接口结果的监听
     *
     * @param event
     */
    public void onEventMainThread(ResourceEvent event) {
        // The progress dialog is dismissed for every event. The event's data is applied only while
        // isActivity is set.
        disProgressDialog();
        if (isActivity) {
            switch (event.getEvent()) {
                case GET_RESOURCE_BY_ALBUM_SUCCESS:
                    // Appends rather than replaces, so each page extends the list. resourceMap is
                    // filled alongside for the receiver's lookups.
                    mResourceList.addAll(event.getResources());
                    for (Resource resource : event.getResources()) {
                        resourceMap.put(resource.id, resource);
                    }
                    mResourceListDetailAdapter.setResourceData(mResourceList);
                    // The hasMore flag shows or hides the load-more footer, so the last page stops
                    // further requests.
                    mListView.setPullLoadEnable(event.isHasMore());
                    showAndSaveLog(TAG, "GET_RESOURCE_BY_ALBUM_SUCCESS 列表详情返回 成功 ", false);
                    break;
                case GET_RESOURCE_BY_ALBUM_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * 服务商的监听器
     *
     * @param event
     */
    public void onEventMainThread(ProviderEvent event) {
        disProgressDialog();
        if (isActivity) {
            switch (event.getEvent()) {
                case GET_PROVIDER_BY_ID_SUCCESS:
                    // Replaces the provider list, and only its first entry is used.
                    mProviderList = event.getProviders();
                    ImageLoader.getInstance().displayImage(mProviderList.get(0).avatar, mBrandDetailIcon, ImageUtils.getDioRoundAngleOptions(R.drawable.default_avatar, R.drawable.default_avatar, 10));
                    // Setting mProvider also lets onScroll show the provider name in the title
                    // bar.
                    mProvider = mProviderList.get(0);
                    mBrandNameTv.setText("" + mProvider.name);
                    ViewGroup.LayoutParams lp = mBlurImg.getLayoutParams();
                    lp.width = Utils.getDisplayWidth(mContext);
                    lp.height = lp.width * 9 / 16;
                    mBlurImg.setLayoutParams(lp);
                    LoadLocalImageUtil.getInstance().displayFromDrawable(R.drawable.brand_header_bg, mBlurImg);

                    // A non-empty introduction goes to the ExpandTextView; otherwise the detail
                    // block is hidden and the divider re-anchored, as in initView.
                    if (!TextUtils.isEmpty(mProviderList.get(0).introduction)) {
                        showForwordView(mProviderList.get(0).introduction);
                    } else {
                        mShowResourceDetailll.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (mLineView_1.getLayoutParams());
                        param.addRule(RelativeLayout.BELOW, R.id.rl_blur);
                        mLineView_1.setLayoutParams(param);
                    }

                    showAndSaveLog(TAG, "GET_LATEST_ALBUM_BY_PROVIDER_SUCCESS 获取品牌服务商详情返回 成功 ", false);
                    break;
                case GET_PROVIDER_BY_ID_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * 专辑的监听器
     *
     * @param event
     */
    public void onEventMainThread(AlbumEvent event) {
        disProgressDialog();
        if (isActivity) {
            switch (event.getEvent()) {
                case GET_LATEST_ALBUM_BY_PROVIDER_SUCCESS:
                    // The first album page replaces the list with a new ArrayList, which the
                    // history case below then extends with addAll.
                    mAlbumsList = new ArrayList<Album>(event.getAlbums());
                    mResourceListDetailAdapter.setAlbumData(mAlbumsList);
                    mListView.setPullLoadEnable(event.isHasMore());
                    showAndSaveLog(TAG, "GET_LATEST_ALBUM_BY_PROVIDER_SUCCESS 获取品牌服务商列表详情返回 成功 ", false);
                    break;
                case GET_LATEST_ALBUM_BY_PROVIDER_FAILED:
                    showToast(event.getMsg());
                    break;
                case GET_HISTORY_ALBUM_BY_PROVIDER_SUCCESS:
                    // Older albums are appended, and the new last entry becomes the next cursor
                    // for onLoadMore.
                    mAlbumsList.addAll(event.getAlbums());
                    mResourceListDetailAdapter.setAlbumData(mAlbumsList);
                    mListView.setPullLoadEnable(event.isHasMore());
                    showAndSaveLog(TAG, "GET_HISTORY_ALBUM_BY_PROVIDER_SUCCESS 获取品牌服务商more 列表详情返回 成功 ", false);
                    break;
                case GET_HISTORY_ALBUM_BY_PROVIDER_FAILED:
                    showToast(event.getMsg());
                    break;
                case GET_ALBUM_BY_ID_SUCCESS:
                    // Assigned before the blur thread starts, because LoadBoxBlurFilterBitmap
                    // reads its first entry when mAlbum is null.
                    mAlbumsHeaderList = event.getAlbums();
                    if (!TextUtils.isEmpty(mAlbumsHeaderList.get(0).coverImage)) {
                        ImageLoader.getInstance().displayImage(mAlbumsHeaderList.get(0).coverImage, mResourceDetailIcon,
                                ImageUtils.getDioRoundAngleOptions(R.drawable.resource_detail_icon, R.drawable.resource_detail_icon, 0));
                        ViewGroup.LayoutParams lp = mBlurImg.getLayoutParams();
                        lp.width = Utils.getDisplayWidth(mContext);
                        lp.height = lp.width * 9 / 16;
                        mBlurImg.setLayoutParams(lp);
                        new Thread(new LoadBoxBlurFilterBitmap()).start();
                    }

                    mDetailTitleTv.setText(mAlbumsHeaderList.get(0).name);
                    if (mAlbumsHeaderList.get(0).episodes != 0)
                        mEpisode_Tv.setText(mAlbumsHeaderList.get(0).episodes + "集");
                    else
                        mEpisode_Tv.setVisibility(View.GONE);
                    mNumAndAuthorTv.setText("by " + mAlbumsHeaderList.get(0).providerName);
                    mSeeTimeTv.setText("" + mAlbumsHeaderList.get(0).viewedCount);
                    mZanTimeTv.setText("" + mAlbumsHeaderList.get(0).likedCount);
                    // This path sets the summary text as received, without HTML parsing.
                    mForwardTv.setText(mAlbumsHeaderList.get(0).summary);
                    mForwardUrl = mAlbumsHeaderList.get(0).guideUrl;
                    showAndSaveLog(TAG, "GET_RESOURCE_BY_ALBUM_SUCCESS 列表详情返回 成功 ", false);
                    break;
                case GET_ALBUM_BY_ID_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver changes mResourceList without notifying the adapter. Pushing the list again
        // here shows like counts changed while another screen was in front.
        if (mResourceListDetailAdapter != null && mPageType.equals("ALBUM")) {
            mResourceListDetailAdapter.setResourceData(mResourceList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the pixel memory of the downloaded cover, or of the blurred bitmap when no cover
        // is held.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        } else if (mBoxBlurFilterBitmap != null) {
            mBoxBlurFilterBitmap.recycle();
            mBoxBlurFilterBitmap = null;
        }

        // mHeaderView is set only on the paths that reach registerReceiver. unregisterReceiver
        // throws IllegalArgumentException for a receiver that was never registered.
        if (receiver != null && mHeaderView != null) {
            unregisterReceiver(receiver);
        }

    }

    private class onListViewScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Saved for getScrollY, which sums the recorded heights of every position above it.
            mCurrentfirstVisibleItem = firstVisibleItem;
            // Reads the second visible child and stores its height and top under firstVisibleItem,
            // so recordSp fills in as positions scroll past.
            View firstView = view.getChildAt(1);
            if (firstView != null) {
                ItemRecod itemRecord = recordSp.get(firstVisibleItem);
                if (null == itemRecord) {
                    itemRecord = new ItemRecod();
                }
                itemRecord.height = firstView.getHeight();
                itemRecord.top = firstView.getTop();
                recordSp.append(firstVisibleItem, itemRecord);
                int hightY = getScrollY();

                // The title bar background is set to white, and its alpha is then tied to how far
                // the header has scrolled.
                mBackll.setBackgroundColor(getResources().getColor(R.color.white));
                if (hightY <= mBlurImg.getHeight()) {
                    // The header's scroll fraction sets the alpha. With a 607 px blur image and
                    // 303 px scrolled, f is about 0.5 and the alpha is 127.
                    float f = (float) getScrollY() / mBlurImg.getHeight();
                    mBackll.getBackground().setAlpha((int) (f * 255));

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (mBbackTv.getLayoutParams());
                    params.leftMargin = Utils.dip2px(ResourceListDetailActivity.this, 6);
                    mBbackTv.setLayoutParams(params);

                    mBbackTv.setTextColor(Color.parseColor("#ffffff"));
                    mBbackTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_back_title_white), null, null, null);
                    mTitleTv.setText("");
                    mTitleLine.setVisibility(View.GONE);
                } else {
                    // Past the header the bar is fully opaque, with a dark back icon, a wider
                    // margin and the page name as title.
                    mBackll.getBackground().setAlpha(255);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (mBbackTv.getLayoutParams());
                    params.leftMargin = Utils.dip2px(ResourceListDetailActivity.this, 10);
                    mBbackTv.setLayoutParams(params);

                    mBbackTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_back_title), null, null, null);
                    mBbackTv.setTextColor(Color.parseColor("#444444"));

                    // The album name is used first. On the id-only album path both fields are
                    // null, so the title text stays as it was.
                    if (mAlbum != null) {
                        mTitleTv.setText("" + mAlbum.name);
                    } else if (mProvider != null) {
                        mTitleTv.setText("" + mProvider.name);
                    }
                    mTitleTv.setTextColor(Color.parseColor("#444444"));
                    mTitleLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Loads the next page with the same source and mode as initData.
        if (!TextUtils.isEmpty(mPageType)) {
            if (mPageType.equals("ALBUM")) {
                // Later pages are fetched by the passed-in Album object, or else by the album id
                // passed in.
                if (mAlbum != null) {
                    // Pre-increment, so the first load-more asks for page 2.
                    getService().getResourceManager().getResourcesByAlbum(mAlbum.id, ++page);
                } else if (mAlbumId != -1) {
                    getService().getResourceManager().getResourcesByAlbum(mAlbumId, ++page);
                } else {
                    // No album source is known, so the footer is turned off instead of requesting.
                    mListView.setPullLoadEnable(false);
                }
            } else if (mPageType.equals("PROVIDER")) {
                if (!CollectionUtils.isEmpty(mAlbumsList)) {
                    // The last loaded album supplies both the provider id and the album id that
                    // the history request pages from.
                    long providerId = mAlbumsList.get(mAlbumsList.size() - 1).providerId;
                    long MaxAlbumId = mAlbumsList.get(mAlbumsList.size() - 1).id;
                    getService().getResourceManager().getHistoryAlbumByProvider(providerId, MaxAlbumId);
                } else {
                    // With no albums loaded there is no cursor, so the footer is turned off.
                    mListView.setPullLoadEnable(false);
                }
            } else {
                showToast("数据异常,请稍后再试");
                finish();
            }
        }
    }

    /**
     * Estimates the scroll offset as if every row were as tall as the first visible child. With
     * position 3, a child height of 200 and a top of -50, the result is 50 + 600 = 650.
     */
    private int getSameItemScrollY() {
        int height = 0;
        View c = mListView.getChildAt(0);
        if (c != null) {
            int firstVisiblePosition = mListView.getFirstVisiblePosition();
            int top = c.getTop();
            height = -top + c.getHeight() * firstVisiblePosition;
            Log.d("TAG", " firstVisiblePosition " + firstVisiblePosition + " c.getHeight()" + c.getHeight());
        }
        return height;
    }

    /**
     * Adds up the recorded heights of the positions above the first visible one and then subtracts
     * that position's recorded top. With heights 300 and 120 for positions 0 and 1, and position 2
     * at top -40, the result is 420 + 40 = 460. Positions with no record count as 0.
     */
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
            ItemRecod itemRecod = recordSp.get(i);
            if (null != itemRecod) {
                height += itemRecod.height;
            }
        }
        ItemRecod itemRecod = recordSp.get(mCurrentfirstVisibleItem);
        // A position with no record yet counts as top 0.
        if (null == itemRecod) {
            itemRecod = new ItemRecod();
        }
        return height - itemRecod.top;
    }

    /**
     * Pixel height and top of one list child, taken when onScroll recorded it.
     */
    class ItemRecod {
        int height = 0;
        int top = 0;
    }

    /**
     * 页面内的点击监听器
     */
    private class onBrandDetailIconClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(ResourceListDetailActivity.this, "media_brand_clickAvatar", UmengData.media_brand_clickAvatar);
        }
    }

    /*收到更新广播后刷新资源的点赞信息*/
    class ResourceUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The IntentFilter registers only this action, and the check here repeats it.
            if (intent.getAction().equals("update_media_comment")) {
                if (!CollectionUtils.isEmpty(mResourceList)) {
                    // Defaults to 0 when the extra is missing. The value is boxed to Long to match
                    // the map's keys.
                    Long resId = intent.getLongExtra("resourceId", 0);
                    Resource resource = resourceMap.get(resId);
                    if (resource != null) {
                        // A copy is built through Resource.Builder with likedCount one higher and
                        // liked set to true; the original instance is not changed.
                        Resource.Builder builder = new Resource.Builder(resource);
                        builder.likedCount(resource.likedCount + 1);
                        builder.liked(true);
                        Resource newResource = builder.build();
                        // indexOf finds the old instance, and the copy goes in at the same index,
                        // so the row order stays the same. Updating the map means a later
                        // broadcast starts from the new count.
                        int index = mResourceList.indexOf(resource);
                        if (index != -1) {
                            mResourceList.remove(resource);
                            mResourceList.add(index, newResource);
                            resourceMap.put(resId, newResource);
                        }
                    }
                }
            }
        }
    }

    private class LoadBoxBlurFilterBitmap implements Runnable {
        @Override
        public void run() {
            if (mAlbum != null) {
                // Runs on the worker thread. It asks the image host for a 134x134 JPEG of the
                // cover and passes the download to ImageUtils.BoxBlurFilterBitmap.
                bitmap = ImageUtils.getBitmap(mAlbum.coverImage + "?imageView2/1/w/134/h/134/format/jpg", 134, 134);
                mBoxBlurFilterBitmap = ImageUtils.BoxBlurFilterBitmap(bitmap, 3, 3, 3);
            } else {
                // mAlbum is null only on the id path. There this runnable is started from
                // GET_ALBUM_BY_ID_SUCCESS, after mAlbumsHeaderList has been assigned.
                if (mAlbumsHeaderList.size() > 0) {
                    bitmap = ImageUtils.getBitmap(mAlbumsHeaderList.get(0).coverImage + "?imageView2/1/w/134/h/134/format/jpg", 134, 134);
                    mBoxBlurFilterBitmap = ImageUtils.BoxBlurFilterBitmap(bitmap, 3, 3, 3);
                }
            }
            // Sent whether or not a bitmap was made; the handler checks for null.
            mHandler.sendEmptyMessage(UPDATE_TITLE_BG);
        }
    }

    /**
     * Created as a field initializer while the activity is constructed on the main thread, so this
     * Handler binds to that thread's Looper and handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TITLE_BG:
                    // Starts a fade-in animation, sets the blurred bitmap and then adjusts the
                    // image's alpha through ImageUtils.changeImgAlpha.
                    if (mBoxBlurFilterBitmap != null) {
                        Animation alphaAnimation = AnimationUtils.loadAnimation(ResourceListDetailActivity.this, R.anim.show_blur_img);
                        mBlurImg.setAnimation(alphaAnimation);
                        mBlurImg.setImageBitmap(mBoxBlurFilterBitmap);
                        ImageUtils.changeImgAlpha(mBlurImg, -80);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
