/*
 * Builds a media resource home screen from three asynchronous requests. Their results come back as
 * event-bus events on the main thread. Banner results fill mBanners and rebuild an auto-scrolling
 * pager. Category results are split at splitInt between a main grid and a collapsible second grid.
 * Home page results fill two maps under the keys HOT, LATEST, RECOMMEND and PROVIDER, which back
 * four cover grids of at most three items each. Most taps log a MobclickAgent event and open a
 * list, detail or player screen using a "type" extra. Loaded native ad data can be inserted into
 * the banner list at AD_POSITION, and finish reports how long the screen was open.
 */
package com.bratalix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.picCarousel.AutoScrollViewPager;
import com.picCarousel.CirclePageIndicator;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.MyLog;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.MyGridView;
import com.bratalix.rpc.proto.Provider;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.rpc.proto.ResourceBanner;
import com.bratalix.rpc.proto.ResourceCategory;
import com.bratalix.rpc.proto.ResourceType;
import com.bratalix.sdk.event.resource.HomePageResourceEvent;
import com.bratalix.sdk.event.resource.ResourceBannerEvent;
import com.bratalix.sdk.event.resource.ResourceCategoryEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;
import com.yixia.camera.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明：资源页面
 */
public class MediaResourcesActivity extends BaseActivity {

    /**
     * Banner pager whose pages come from mBanners through BannerPagerAdapter.
     */
    private AutoScrollViewPager mViewPager;
    /**
     * Typed as Object so server banners (ResourceBanner) and native ad items (NativeMediaADData)
     * can share one pager; the adapter and the page click listener branch on instanceof.
     */
    private List<Object> mBanners = new ArrayList<>();

    /**
     * Dot indicator bound to mViewPager in showBanners; its surrounding layout is hidden when
     * there are fewer than two banners.
     */
    private CirclePageIndicator mIndicator;
    private RelativeLayout mAutoViewPagerLayout;
    /**
     * Tap target that opens the list screen in HISTORY mode.
     */
    private RelativeLayout container_to_group;
    private LinearLayout ll_left;
    private TextView tv_message;


    /**
     * Main category grid, backed by at most the first splitInt categories.
     */
    private MyGridView gridView;
    private List<ResourceCategory> categoryItems = new ArrayList<>();
    private IconAdapter adapter;

    /**
     * Second category grid for categories past splitInt; the arrow toggles in onClick show and
     * hide it.
     */
    private MyGridView gridView2;
    private List<ResourceCategory> categoryItems2 = new ArrayList<>();
    private IconAdapter adapter2;
    /**
     * Built once in onCreate and shared by every banner and ad image load.
     */
    private DisplayImageOptions bannerOptions;
    private BannerPagerAdapter pagerAdapter;

    /**
     * The arrow toggles and view_blank1 are swapped together: while the second grid is collapsed,
     * the up toggle shows and the spacer is gone, and the reverse holds while it is expanded.
     */
    private LinearLayout ll_arrow_up;
    private LinearLayout ll_arrow_down;
    private View view_blank1;

    /**
     * Section containers for the four cover grids, hidden when their data list is missing or
     * empty.
     */
    private RelativeLayout rl_1, rl_2, rl_3, rl_4;
    private MyGridView gridview_1;
    private MyGridView gridview_2;
    private MyGridView gridview_3;
    private MyGridView gridview_4;

    /**
     * "More" links; each opens the full list for the same key its cover grid uses.
     */
    private TextView tv_sort_title_more1;
    private TextView tv_sort_title_more2;
    private TextView tv_sort_title_more3;
    private TextView tv_sort_title_more4;
    /**
     * Split point for categories: with 11 categories, items 0 to 7 go to the main grid and items 8
     * to 10 go to the second grid; with 8 or fewer, everything goes to the main grid.
     */
    private final int splitInt = 8;

    /**
     * Keyed HOT, LATEST and RECOMMEND; a key is only stored when the server list is non-empty, so
     * a missing key reads back as null.
     */
    private Map<String, List<Resource>> homeResource = new HashMap<>();
    /**
     * Holds the provider list under the single key PROVIDER.
     */
    private Map<String, List<Provider>> homeProvider = new HashMap<>();

    /**
     * Adapters paired in order with gridview_1 to gridview_4 and the keys HOT, LATEST, RECOMMEND
     * and PROVIDER.
     */
    private CoverAdapter coverAdapter1, coverAdapter2, coverAdapter3, coverAdapter4;
    /**
     * Set in onCreate and read in finish to work out the time spent on this screen.
     */
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_media_resource);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Placeholder while loading, a failure image for empty or failed URLs, disk-only caching,
        // in-sample scaling and RGB_565 bitmaps, which use two bytes per pixel instead of four.
        bannerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defal_down_lym_proress)
                .showImageForEmptyUri(R.drawable.defal_down_lym_fail)
                .showImageOnFail(R.drawable.defal_down_lym_fail).cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Recorded before the views are bound, so the reported duration covers the whole creation.
        startTime = System.currentTimeMillis();
        // Views must be bound before initData, because the event handlers that answer its requests
        // write straight into these views.
        initViews();
        initData();

    }

    /**
     * Fires three independent requests whose results arrive in any order. Only the category
     * handler dismisses the progress dialog, on both success and failure.
     */
    private void initData() {
        showProgressDialog(mContext, "", true, null);

        getService().getResourceManager().getResourceBanners();

        getService().getResourceManager().getResourceCategories();

        getService().getResourceManager().getHomePageResources();
    }


    /**
     * Binds every view this screen touches and registers the activity itself as click listener, so
     * onClick can dispatch by view id.
     */
    private void initViews() {

        rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
        rl_2 = (RelativeLayout) findViewById(R.id.rl_2);
        rl_3 = (RelativeLayout) findViewById(R.id.rl_3);
        rl_4 = (RelativeLayout) findViewById(R.id.rl_4);

        container_to_group = (RelativeLayout) findViewById(R.id.container_to_group);
        container_to_group.setOnClickListener(this);

        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        ll_left.setOnClickListener(this);

        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_message.setOnClickListener(this);

        mAutoViewPagerLayout = (RelativeLayout) findViewById(R.id.viewPagerRl);
        mViewPager = (AutoScrollViewPager) findViewById(R.id.scroll_pager);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        gridView = (MyGridView) findViewById(R.id.gridview);
        gridView2 = (MyGridView) findViewById(R.id.gridview2);

        ll_arrow_up = (LinearLayout) findViewById(R.id.ll_arrow_up);
        ll_arrow_up.setOnClickListener(this);
        ll_arrow_down = (LinearLayout) findViewById(R.id.ll_arrow_down);
        ll_arrow_down.setOnClickListener(this);

        view_blank1 = findViewById(R.id.view_blank1);
        gridview_1 = (MyGridView) findViewById(R.id.gridview_1);
        gridview_2 = (MyGridView) findViewById(R.id.gridview_2);
        gridview_3 = (MyGridView) findViewById(R.id.gridview_3);
        gridview_4 = (MyGridView) findViewById(R.id.gridview_4);

        tv_sort_title_more1 = (TextView) findViewById(R.id.tv_sort_title_more1);
        tv_sort_title_more1.setOnClickListener(this);
        tv_sort_title_more2 = (TextView) findViewById(R.id.tv_sort_title_more2);
        tv_sort_title_more2.setOnClickListener(this);
        tv_sort_title_more3 = (TextView) findViewById(R.id.tv_sort_title_more3);
        tv_sort_title_more3.setOnClickListener(this);
        tv_sort_title_more4 = (TextView) findViewById(R.id.tv_sort_title_more4);
        tv_sort_title_more4.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause and onPageEnd calls below so MobclickAgent can time this page.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("宝宝乐园");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("宝宝乐园");
    }

    /**
     * Handles banner results. The isActivity check drops events when that flag is false.
     */
    public void onEventMainThread(ResourceBannerEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_RESOURCE_BANNER_SUCCESS:
                // On success the list is replaced. An empty or missing list clears it, leaving a
                // pager with no pages and a hidden indicator.
                if (!CollectionUtils.isEmpty(event.getBanners())) {
                    mBanners.clear();
                    mBanners.addAll(event.getBanners());
                } else {
                    mBanners.clear();
                }

                showBanners();
                break;
            case GET_RESOURCE_BANNER_FAILED:
                // On failure the previous mBanners contents are kept and shown again, and the
                // server message is shown as a toast.
                showBanners();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Handles category results and ends the progress dialog started in initData.
     */
    public void onEventMainThread(ResourceCategoryEvent event) {
        if (!isActivity) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_RESOURCE_CATEGORY_SUCCESS:
                if (!CollectionUtils.isEmpty(event.getCategories())) {
                    // Splits the incoming list at splitInt. subList(8, size) takes everything
                    // after the eighth item, so for 10 categories the second grid gets 2.
                    if (event.getCategories().size() > splitInt) {
                        categoryItems.addAll(event.getCategories().subList(0,
                                splitInt));

                        categoryItems2
                                .addAll(event.getCategories().subList(splitInt,
                                        event.getCategories().size()));
                    } else {
                        categoryItems.addAll(event.getCategories());
                    }
                }
                // Runs on success even when the incoming list is empty, so the arrow and spacer
                // state is set either way.
                updateCategoryAdapter();
                break;
            case GET_RESOURCE_CATEGORY_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Handles home page results. Each list is stored only when non-empty, so an empty list leaves
     * any earlier entry for that key in place.
     */
    public void onEventMainThread(HomePageResourceEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_HOME_PAGE_RESOURCE_SUCCESS:
                if (!CollectionUtils.isEmpty(event.getHotResources()))
                    homeResource.put("HOT", event.getHotResources());
                if (!CollectionUtils.isEmpty(event.getLatestResources()))
                    homeResource.put("LATEST", event.getLatestResources());
                if (!CollectionUtils.isEmpty(event.getRecommendedResources()))
                    homeResource.put("RECOMMEND", event.getRecommendedResources());
                if (!CollectionUtils.isEmpty(event.getProvides()))
                    homeProvider.put("PROVIDER", event.getProvides());
                updateCoverAdapter();
                break;
            case GET_HOME_PAGE_RESOURCE_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * The adapters hold references to categoryItems and categoryItems2, so notifyDataSetChanged
     * shows whatever those lists hold now. The second block chooses the collapsed layout when
     * overflow categories exist, and the spacer-only layout when they do not.
     */
    public void updateCategoryAdapter() {
        if (adapter == null) {
            adapter = new IconAdapter(mContext, categoryItems);
            gridView.setAdapter(adapter);
        } else {
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        if (!CollectionUtils.isEmpty(categoryItems2)) {
            view_blank1.setVisibility(View.GONE);
            ll_arrow_up.setVisibility(View.VISIBLE);

            if (adapter2 == null) {
                adapter2 = new IconAdapter(mContext, categoryItems2);
                gridView2.setAdapter(adapter2);
            } else {
                gridView2.setAdapter(adapter2);
                adapter2.notifyDataSetChanged();
            }

        } else {
            view_blank1.setVisibility(View.VISIBLE);
            ll_arrow_up.setVisibility(View.GONE);
        }
    }

    /**
     * The first call, or any call while an adapter is still null, builds all four adapters from
     * the current map entries and sets section visibility. Later calls only re-set and notify the
     * existing adapters, which keep the list objects they were built with, and leave section
     * visibility as first set.
     */
    public void updateCoverAdapter() {
        if (coverAdapter1 == null || coverAdapter2 == null || coverAdapter3 == null ||
                coverAdapter4 == null) {
            coverAdapter1 = new CoverAdapter(mContext, homeResource.get("HOT"), null, "HOT");
            coverAdapter2 = new CoverAdapter(mContext, homeResource.get("LATEST"), null, "LATEST");
            coverAdapter3 = new CoverAdapter(mContext, homeResource.get("RECOMMEND"), null, "RECOMMEND");
            // Passing a null resource list makes CoverAdapter take its provider branch.
            coverAdapter4 = new CoverAdapter(mContext, null, homeProvider.get("PROVIDER"), "PROVIDER");
            gridview_1.setAdapter(coverAdapter1);
            gridview_2.setAdapter(coverAdapter2);
            gridview_3.setAdapter(coverAdapter3);
            gridview_4.setAdapter(coverAdapter4);

            // A missing key gives null, and CollectionUtils.isEmpty treats null like an empty
            // list, so the section is hidden.
            if (CollectionUtils.isEmpty(homeResource.get("HOT"))) {
                rl_1.setVisibility(View.GONE);
            } else {
                rl_1.setVisibility(View.VISIBLE);
            }

            if (CollectionUtils.isEmpty(homeResource.get("LATEST"))) {
                rl_2.setVisibility(View.GONE);
            } else {
                rl_2.setVisibility(View.VISIBLE);
            }

            if (CollectionUtils.isEmpty(homeResource.get("RECOMMEND"))) {
                rl_3.setVisibility(View.GONE);
            } else {
                rl_3.setVisibility(View.VISIBLE);
            }

            if (CollectionUtils.isEmpty(homeProvider.get("PROVIDER"))) {
                rl_4.setVisibility(View.GONE);
            } else {
                rl_4.setVisibility(View.VISIBLE);
            }
        } else {
            gridview_1.setAdapter(coverAdapter1);
            gridview_2.setAdapter(coverAdapter2);
            gridview_3.setAdapter(coverAdapter3);
            gridview_4.setAdapter(coverAdapter4);
            coverAdapter1.notifyDataSetChanged();
            coverAdapter2.notifyDataSetChanged();
            coverAdapter3.notifyDataSetChanged();
            coverAdapter4.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                this.finish();
                break;
            case R.id.container_to_group:  //跳转到历史记录界面
                MobclickAgent.onEvent(getBaseContext(), "media_home_history_pressed", UmengData.media_home_history_pressed);
                Intent intent = new Intent(mContext, MediaResourceListActivity.class);
                // The "type" extra carries the same keys the cover grids use, plus HISTORY here.
                intent.putExtra("type", "HISTORY");
                startActivity(intent);
                break;
            case R.id.tv_message:   //跳转到搜索界面
                MobclickAgent.onEvent(getBaseContext(), "media_home_search_pressed", UmengData.media_home_search_pressed);
                intent = new Intent(mContext, MediaResourceSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sort_title_more1:
                MobclickAgent.onEvent(getBaseContext(), "media_home_hotMore_pressed", UmengData.media_home_hotMore_pressed);
                intent = new Intent(mContext, MediaResourceListActivity.class);
                intent.putExtra("type", "HOT");
                startActivity(intent);
                break;
            case R.id.tv_sort_title_more2:
                MobclickAgent.onEvent(getBaseContext(), "media_home_latestMore_pressed", UmengData.media_home_latestMore_pressed);
                intent = new Intent(mContext, MediaResourceListActivity.class);
                intent.putExtra("type", "LATEST");
                startActivity(intent);
                break;
            case R.id.tv_sort_title_more3:
                MobclickAgent.onEvent(getBaseContext(), "media_home_recommendMore_pressed", UmengData.media_home_recommendMore_pressed);
                intent = new Intent(mContext, MediaResourceListActivity.class);
                intent.putExtra("type", "RECOMMEND");
                startActivity(intent);
                break;
            case R.id.tv_sort_title_more4:
                MobclickAgent.onEvent(getBaseContext(), "media_home_providerMore_pressed", UmengData.media_home_providerMore_pressed);
                intent = new Intent(mContext, MediaResourceListActivity.class);
                intent.putExtra("type", "PROVIDER");
                startActivity(intent);
                break;
            // Expands: shows the second grid and the other toggle, and brings the spacer back.
            case R.id.ll_arrow_up:
                view_blank1.setVisibility(View.VISIBLE);
                ll_arrow_up.setVisibility(View.GONE);
                ll_arrow_down.setVisibility(View.VISIBLE);
                gridView2.setVisibility(View.VISIBLE);
                break;
            // Collapses: hides the second grid, shows the up toggle again and removes the spacer.
            case R.id.ll_arrow_down:

                view_blank1.setVisibility(View.GONE);
                ll_arrow_up.setVisibility(View.VISIBLE);
                ll_arrow_down.setVisibility(View.GONE);
                gridView2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onConfirm() {
        super.onConfirm();
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    /**
     * Rebuilds the whole banner pager from mBanners. It runs after each banner event and after an
     * ad is inserted.
     */
    private void showBanners() {
        // Sets a 16:9 height from the screen width; for example, a 1080 px wide screen gives 1080
        // * 9 / 16 = 607 px after integer division.
        mAutoViewPagerLayout.getLayoutParams().height = DeviceUtils.getScreenWidth(mContext) * 9 / 16;
        // With zero or one banner there is nothing to page through, so the indicator layout is
        // hidden.
        if (mBanners.size() <= 1) {
            findViewById(R.id.layout_indicator).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_indicator).setVisibility(View.VISIBLE);
        }
        // A new adapter is set on every call, so the indicator is re-bound to the pager and
        // auto-scroll restarts with a 3000 ms interval.
        pagerAdapter = new BannerPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setSnap(true);
        mViewPager.startAutoScroll(3000);
        mViewPager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(AutoScrollViewPager autoScrollPager, int position) {
                // The bounds check guards against a position that no longer matches mBanners after
                // the list was replaced.
                if (!CollectionUtils.isEmpty(mBanners)
                        && position >= 0 && position < mBanners.size()) {

                    // For a server banner, only the first non-null target is used, checked in this
                    // order: resource, then album, then provider.
                    if (mBanners.get(position) instanceof ResourceBanner) {
                        ResourceBanner banner = (ResourceBanner) mBanners.get(position);
                        MobclickAgent.onEvent(getBaseContext(), "media_home_banner_pressed", UmengData.media_home_banner_pressed);
                        if (banner.resource != null) {
                            Intent intent = getResourceIntent(banner.resource);
                            // getResourceIntent returns null for unmapped types; in that case
                            // nothing is started.
                            if (intent != null)
                                startActivity(intent);

                        } else if (banner.album != null) {
                            Intent intent = new Intent(mContext,
                                    ResourceListDetailActivity.class);
                            intent.putExtra("type",
                                    "ALBUM");
                            intent.putExtra("data", banner.album);
                            startActivity(intent);
                        } else if (banner.provider != null) {
                            Intent intent = new Intent(mContext,
                                    ResourceListDetailActivity.class);
                            intent.putExtra("type",
                                    "PROVIDER");
                            intent.putExtra("data", banner.provider);
                            startActivity(intent);
                        }
                    } else if (mBanners.get(position) instanceof NativeMediaADData) {
                        NativeMediaADData banner = (NativeMediaADData) mBanners.get(position);
                        banner.onExposured(autoScrollPager);
                        banner.onClicked(autoScrollPager);
                    }
                }
            }
        });
    }


    /**
     * Maps a resource type to its viewer screen and passes the resource as the "resource" extra.
     * Any other type gives null, which every caller checks before starting.
     */
    private Intent getResourceIntent(Resource info) {
        Intent intent = null;
        switch (info.type) {
            case T_AUDIO:
                intent = new Intent(mContext,
                        EducAudioPlayerActivity.class);
                intent.putExtra("resource", info);
                break;
            case T_VIDEO:
                intent = new Intent(mContext,
                        EducVideoPlayerActivity.class);
                intent.putExtra("resource", info);
                break;
            case T_PICTURE:
                intent = new Intent(mContext,
                        EducPicActivity.class);
                intent.putExtra("resource", info);
                break;
            case T_TEXT:
                intent = new Intent(mContext,
                        EducArticleIfoActivity.class);
                intent.putExtra("resource", info);
                break;
            default:
                break;
        }
        return intent;
    }

    /**
     * Reads mBanners directly rather than keeping a copy, so count and content follow the
     * activity's list.
     */
    public class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the ImageView itself, so the view and the key are the same
            // instance.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is created for each page, and instantiateItem returns it.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object object = mBanners.get(position);
            if (object instanceof ResourceBanner) {
                ResourceBanner banner = (ResourceBanner) object;
                if (mBanners == null || mBanners.size() == 0) {
                    view.setImageResource(R.drawable.banner_new);
                } else {
                    // A fixed query suffix is appended to the banner image URL before loading.
                    String suffix = "?imageMogr2/thumbnail/640x360/quality/100";
                    ImageLoader.getInstance().displayImage(banner.imageUrl + suffix, view, bannerOptions);
                }
                container.addView(view);
            } else if (object instanceof NativeMediaADData) {
                NativeMediaADData ad = (NativeMediaADData) object;

                // Ad images use FIT_CENTER so the whole image shows; server banners use
                // CENTER_CROP to fill the 16:9 frame.
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (mBanners == null || mBanners.size() == 0) {
                    view.setImageResource(R.drawable.banner_new);
                } else {
                    ImageLoader.getInstance().displayImage(ad.getImgUrl(), view, bannerOptions);
                }
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with the addView calls in instantiateItem.
            container.removeView((View) object);
        }

        /**
         * Inserts an ad into mBanners only when the list already has banners; [A, B] with position
         * 1 becomes [A, ad, B]. The caller must notify or rebuild the pager afterwards.
         */
        public void addADToPosition(int position, NativeMediaADData ad) {
            if (!CollectionUtils.isEmpty(mBanners))
                mBanners.add(position, ad);
        }

    }

    /**
     * Sets the badge bar for a cover by resource type: audio, video and picture get their own
     * icon, and text hides the bar. Other types leave the bar as the caller set it.
     */
    public void showPicBar(ResourceType type, CoverViewHolder viewHolder) {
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
            default:
                break;
        }
    }

    /*主页面的ADAPTER*/
    public class IconAdapter extends BaseAdapter {
        /**
         * The same list object the activity fills, so appended categories show after
         * notifyDataSetChanged.
         */
        private List<ResourceCategory> menuItems;
        private Context context;

        public IconAdapter(Context context,
                           List<ResourceCategory> menuItems) {
            this.context = context;
            this.menuItems = menuItems;
        }

        @Override
        public int getCount() {
            return menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through the ViewHolder stored as its tag. Recycled rows get new
         * content on every call.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // 获得容器
                convertView = LayoutInflater.from(context).inflate(R.layout.home_item_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.home_item_icon);
                viewHolder.title = (TextView) convertView.findViewById(R.id.home_item_name);
                viewHolder.home_item_isnew = (ImageView) convertView.findViewById(R.id.home_item_isnew);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The "new" marker is hidden on every row, whether inflated or recycled.
            viewHolder.home_item_isnew.setVisibility(View.GONE);
            // A new touch listener is set on each bind so it captures the current position of a
            // recycled row. It returns true, so it takes the whole gesture: DOWN darkens the icon
            // by -80, CANCEL restores it, and UP restores it and navigates.
            viewHolder.icon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            ImageUtils.changeImgAlpha((ImageView) view, 0);
                            // Re-checks the position against the list at touch time, because the
                            // list can change after binding.
                            if (menuItems != null && position < menuItems.size()) {
                                ResourceCategory menuItem = menuItems.get(position);
                                if (menuItem != null) {
                                    MobclickAgent.onEvent(getBaseContext(), "media_home_mediaType_pressed", UmengData.media_home_mediaType_pressed);
                                    Intent intent = new Intent(mContext, MediaResourceListActivity.class);
                                    // Opens the list screen in ALBUM mode, filtered by the tapped
                                    // category.
                                    intent.putExtra("type", "ALBUM");
                                    intent.putExtra("category", menuItem);
                                    startActivity(intent);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            ImageUtils.changeImgAlpha((ImageView) view, -80);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            ImageUtils.changeImgAlpha((ImageView) view, 0);
                            break;
                    }
                    return true;
                }
            });
            // Binds icon and name only for positions inside the list.
            if (menuItems != null && position < menuItems.size()) {
                ResourceCategory menuItem = menuItems.get(position);
                ImageLoader.getInstance().displayImage(menuItem.icon, viewHolder.icon, ImageUtils.DIO_MEDIA_ICON);
                viewHolder.title.setText(menuItem.name);
            }
            return convertView;
        }
    }

    /**
     * Caches the row views of home_item_layout so findViewById runs only when a row is first
     * inflated.
     */
    public class ViewHolder {
        ImageView icon;
        TextView title;
        ImageView home_item_isnew;
    }

    /**
     * Shows either a resource list or a provider list. If both are given, the resource list wins
     * in getCount, getItem and getView.
     */
    public class CoverAdapter extends BaseAdapter {
        private List<Resource> menuItems;
        private List<Provider> providersItems;
        private Context context;
        private String type;

        public CoverAdapter(Context context, List<Resource> menuItems, List<Provider> providers,
                            String type) {
            this.context = context;
            this.menuItems = menuItems;
            providersItems = providers;
            this.type = type;
        }

        @Override
        public int getCount() {

            // Caps the item count at three: 5 resources give 3, 2 resources give 2, and two null
            // lists give 0.
            return menuItems != null ? menuItems.size() < 3 ? menuItems.size() : 3 :
                    providersItems != null ? providersItems.size() < 3 ? providersItems.size() : 3 : 0;
        }

        @Override
        public Object getItem(int position) {
            // Reads from the same list getCount counted.
            return menuItems != null ? menuItems.get(position) : providersItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds a cover tile. Resource tiles show a "[category] name" title and a type badge;
         * provider tiles show the provider name and avatar, with no badge.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CoverViewHolder viewHolder;
            if (convertView == null) {
                // 获得容器
                convertView = LayoutInflater.from(context).inflate(R.layout.cover_item_layout, null);
                viewHolder = new CoverViewHolder();
                viewHolder.rl_img = (RelativeLayout) convertView.findViewById(R.id.rl_img);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.home_item_icon);
                viewHolder.title = (TextView) convertView.findViewById(R.id.home_item_name);
                viewHolder.rl_bar = (RelativeLayout) convertView.findViewById(R.id.rl_bar);
                viewHolder.my_camera = (ImageView) convertView.findViewById(R.id.my_camera);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CoverViewHolder) convertView.getTag();
            }
            if (menuItems != null) {
                // The bar is made visible first, and showPicBar then hides it for text resources.
                viewHolder.rl_bar.setVisibility(View.VISIBLE);
                if (position < menuItems.size()) {
                    final Resource menuItem = menuItems.get(position);
                    if (menuItem != null) {
                        showPicBar(menuItem.type, viewHolder);
                    }
                    viewHolder.title.setText("[" + menuItem.category + "] " + menuItem.name);
                    // Covers use the DIO_DOWN options; provider avatars below use DIO_MEDIA_ICON.
                    ImageLoader.getInstance().displayImage(menuItem.coverImage, viewHolder.icon, ImageUtils.DIO_DOWN);

                    // 三列等宽的正方形封面
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                            (Utils.getDisplayWidth(mContext) - Utils.dipToPX(mContext, 10) * 3) / 3,
                            (Utils.getDisplayWidth(mContext) - Utils.dipToPX(mContext, 10) * 3) / 3);
                    // Example: a 1080 px wide display with 10 dip = 30 px gives (1080 - 90) / 3 =
                    // 330 px for each side.
                    viewHolder.rl_img.setLayoutParams(p);
                    // The listener captures this row's resource. It logs the section-specific
                    // event for this adapter's type and starts the viewer only when
                    // getResourceIntent maps the type.
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = getResourceIntent(menuItem);
                            if (intent != null) {
                                if (type.equals("HOT")) {
                                    MobclickAgent.onEvent(getBaseContext(), "media_home_hotResources_pressed", UmengData.media_home_hotResources_pressed);
                                } else if (type.equals("LATEST")) {
                                    MobclickAgent.onEvent(getBaseContext(), "media_home_latest_pressed", UmengData.media_home_latest_pressed);
                                } else if (type.equals("RECOMMEND")) {
                                    MobclickAgent.onEvent(getBaseContext(), "media_home_recommend_pressed", UmengData.media_home_recommend_pressed);
                                } else if (type.equals("PROVIDER")) {
                                    MobclickAgent.onEvent(getBaseContext(), "media_home_provider_pressed", UmengData.media_home_provider_pressed);
                                }
                                startActivity(intent);
                            }
                        }
                    });
                }
            } else {
                // Provider tiles have no type badge, so the bar is hidden.
                viewHolder.rl_bar.setVisibility(View.GONE);
                if (providersItems != null && position < providersItems.size()) {
                    final Provider provider = providersItems.get(position);
                    viewHolder.title.setText(provider.name);
                    ImageLoader.getInstance().displayImage(provider.avatar, viewHolder.icon, ImageUtils.DIO_MEDIA_ICON);
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                            (Utils.getDisplayWidth(mContext) - Utils.dipToPX(mContext, 10) * 3) / 3,
                            (Utils.getDisplayWidth(mContext) - Utils.dipToPX(mContext, 10) * 3) / 3);

                    // Uses the same square size as resource tiles so all four grids line up.
                    viewHolder.rl_img.setLayoutParams(p);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen in PROVIDER mode with the provider as the
                            // "data" extra.
                            Intent intent = new Intent(mContext,
                                    ResourceListDetailActivity.class);
                            intent.putExtra("type",
                                    "PROVIDER");
                            intent.putExtra("data", provider);
                            startActivity(intent);
                        }
                    });
                }
            }
            return convertView;
        }

    }

    /**
     * Caches the tile views of cover_item_layout for CoverAdapter.
     */
    public class CoverViewHolder {
        RelativeLayout rl_img;
        ImageView icon;
        TextView title;
        RelativeLayout rl_bar;
        ImageView my_camera;
    }

    /**
     * Reports the time on screen to MobclickAgent before the activity closes.
     */
    @Override
    public void finish() {
        long endTime = System.currentTimeMillis();
        int duration = 0;
        // Clamps the millisecond duration to the int range. About 24.8 days or more reports
        // Integer.MAX_VALUE; 90 seconds reports 90000.
        if ((endTime - startTime) <= Integer.MAX_VALUE) {
            duration = Integer.valueOf(String.valueOf(endTime - startTime));
        } else {
            duration = Integer.MAX_VALUE;
        }
        MobclickAgent.onEventDuration(this, "duration_media", UmengData.duration_media, duration);
        super.finish();
    }

    //==========================================自定义广告联盟部分===========================================

    private NativeMediaAD mADManager;
    /**
     * Number of ads requested per loadAD call.
     */
    public static final int AD_COUNT = 10;    // 请求广告条数
    /**
     * Set only from a non-empty onADLoaded result; addADIntoList only uses the first entry.
     */
    private List<NativeMediaADData> mADs;    // 广点通返回的原生广告对象列表
    /**
     * Index in mBanners where the ad is inserted, so it follows the first banner.
     */
    public static final int AD_POSITION = 1;

    /***
     * 广点通广告初始化
     */
    private void initNativeAD() {
        // Only onADLoaded changes state; the other callbacks only log.
        NativeMediaAD.NativeMediaADListener listener = new NativeMediaAD.NativeMediaADListener() {
            @Override
            public void onADLoaded(List<NativeMediaADData> adList) {
                // Stores the ads, starts preloading video ads, then inserts the first ad into the
                // banner pager.
                if (adList.size() > 0) {
                    mADs = adList;
                    preLoadVideo();
                    addADIntoList();
                }
            }

            @Override
            public void onNoAD(int errorCode) {
                MyLog.getLogger(TAG).d("加载失败，错误码：" + errorCode);
            }

            @Override
            public void onADStatusChanged(NativeMediaADData adData) {
            }

            @Override
            public void onADError(NativeMediaADData adData, int errorCode) {
                MyLog.getLogger(TAG).d("onADError: " + errorCode);
            }

            @Override
            public void onADVideoLoaded(NativeMediaADData mediaADData) {
                MyLog.getLogger(TAG).d(mediaADData.getTitle()
                        + " ---> 视频加载完成");

            }

            @Override
            public void onADExposure(NativeMediaADData mediaADData) {
                MyLog.getLogger(TAG).d(mediaADData.getTitle()
                        + " onADExposure");
            }

            @Override
            public void onADClicked(NativeMediaADData mediaADData) {
                MyLog.getLogger(TAG).d(mediaADData.getTitle()
                        + " onADClicked");
            }
        };
        // Uses the application context. Ads are requested separately, in loadAD.
        mADManager = new NativeMediaAD(getApplicationContext(), "YOUR_APP_ID", "YOUR_POSITION_ID", listener);
    }


    /**
     * Does nothing until initNativeAD has created the manager. Exceptions thrown by loadAD are
     * caught and discarded.
     */
    private void loadAD() {
        // 拉取广告
        if (mADManager != null) {
            try {
                mADManager.loadAD(AD_COUNT);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only video ads are preloaded; other ads are skipped.
     */
    private void preLoadVideo() {
        // 主动调用拉取视频的接口
        if (mADs == null || mADs.isEmpty()) {
            return;
        }

        for (int i = 0; i < mADs.size(); i++) {
            final NativeMediaADData ad = mADs.get(i);
            if (ad.isVideoAD()) {
                ad.preLoadVideo();
            }
        }
    }


    /**
     * Needs both loaded ads and a pager adapter, so showBanners must have run at least once. After
     * the insert, showBanners rebuilds the pager so the ad gets its own page; when mBanners is
     * empty, the insert is skipped but the pager is still rebuilt.
     */
    protected void addADIntoList() {
        if (!CollectionUtils.isEmpty(mADs) && pagerAdapter != null) {
            pagerAdapter.addADToPosition(AD_POSITION, mADs.get(0));
            pagerAdapter.notifyDataSetChanged();
            showBanners();
        }
    }
}
