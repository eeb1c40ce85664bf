/*
 * Shows the pictures of one resource as swipeable, zoomable pages, loading each image through
 * Universal Image Loader with a per-page progress overlay. onCreate wires the views and then asks
 * the resource manager for the resource, its picture list and a play record. Results arrive in the
 * onEventMainThread handlers: picture keys are appended to datas and the pager is refreshed, while
 * resource details update the like and comment counters and the goods banner. A single tap on an
 * image shows or hides the title bar, bottom bar and banner, and the like, comment and share
 * actions work only once currentResource is set. Rotation drops the pager's pages and rebuilds
 * them after a short delay on the same page.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.polites.android.GestureImageView;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.ShareUtil;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.MyViewPager;
import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.Goods;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.rpc.proto.TargetType;
import com.bratalix.sdk.event.message.CommentEvent;
import com.bratalix.sdk.event.resource.PictureEvent;
import com.bratalix.sdk.event.resource.ResourceEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EducPicActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, ShareUtil.ShareItemClickListener {

    /**
     * Created by the first updateAdapter call; onConfigurationChanged sets it back to null so the
     * next updateAdapter builds a fresh adapter.
     */
    private ImageAdapter mAdapter;
    private ViewPager mPager;
    private RelativeLayout bottom_ll;
    private ImageView curImage;
    private TextView zan_number;
    /**
     * Taken from the "resource" intent extra and replaced by the first resource of a successful
     * lookup; while it is null, the like, comment, share and detail actions do nothing or show a
     * toast.
     */
    private Resource currentResource;
    /**
     * Fallback id from the intent, used by getData when no usable resource was passed; 0 means
     * none was given.
     */
    private long resourceId;
    private String TAG = EducPicActivity.class.getSimpleName();
    /**
     * Zero-based index of the shown page; the title shows it plus one over datas.size().
     */
    private int curIndex = 0;
    /**
     * While true, the loading overlay is not shown when a download starts; both the completion and
     * the failure callback reset it to false.
     */
    private boolean afreshLoad = false;
    Bitmap currentBitmap = null;
    /**
     * Last total byte count reported by the progress listener, written to the log once loading
     * completes.
     */
    private long contentLength = 0;
    /**
     * Picture keys, either http URLs or local file paths, one per page; the list is only ever
     * appended to.
     */
    private List<String> datas = new ArrayList<String>();
    private ImageView share_iv;
    private RelativeLayout titleRl;
    private Button tv_right;
    private TextView tv_title;
    /**
     * True while the screen is in landscape; back and the left button then request portrait
     * instead of closing the screen.
     */
    private boolean fullscreen = false;
    /**
     * Fed by onTouch on every page image; only a confirmed single tap is acted on.
     */
    private GestureDetector mLongPressGesture;
    private Animation mAnimationBottomShow;
    private Animation mAnimationTitleShow;
    private Animation mAnimationBottomAdvertHide;
    private Animation mAnimationBottomHide;
    private Animation mAnimationTitleHide;

    private ShareUtil mShareUtil;
    private CheckBox picZan;
    private TextView comment_number;
    private LinearLayout goodsBookIntroduceLl;
    /**
     * detailUrl and title come from the resource's goods entry, and the banner is shown only when
     * both are non-empty.
     */
    private String detailUrl;
    private String title;
    private TextView goodsBookIntroduceTv;
    /**
     * Posts the delayed pager rebuild after a configuration change.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.educ_pic_info_layout);
        // initView must run first, because initData uses its views and the resource read from the
        // intent.
        initView();
        initData();
    }

    private void initView() {
        mPager = (ViewPager) findViewById(R.id.pager);
        bottom_ll = (RelativeLayout) findViewById(R.id.comment_views_ll);
        zan_number = (TextView) findViewById(R.id.zan_number);
        tv_title = (TextView) findViewById(R.id.tv_title);
        share_iv = (ImageView) findViewById(R.id.share_iv);
        titleRl = (RelativeLayout) findViewById(R.id.top_in);
        tv_right = (Button) findViewById(R.id.tv_right);
        picZan = (CheckBox) findViewById(R.id.pic_zan);
        comment_number = (TextView) findViewById(R.id.comment_number);
        goodsBookIntroduceLl = (LinearLayout) findViewById(R.id.goods_book_introduce_ll);
        goodsBookIntroduceTv = (TextView) findViewById(R.id.goods_book_introduce_tv);
        tv_right.setText("了解详情");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        findViewById(R.id.ll_right).setVisibility(View.GONE);
        findViewById(R.id.ll_left).setOnClickListener(this);
        findViewById(R.id.rl_article_comment).setOnClickListener(this);
        findViewById(R.id.rl_article_zan).setOnClickListener(this);
        findViewById(R.id.article_share).setOnClickListener(this);
        findViewById(R.id.comment_et).setOnClickListener(this);
        picZan.setOnClickListener(this);
        mPager.setOnPageChangeListener(this);
        // Either extra may be missing, in which case currentResource stays null or resourceId
        // stays 0.
        currentResource = (Resource) getIntent().getSerializableExtra("resource");
        resourceId = getIntent().getLongExtra("resourceId", 0);
    }

    private void initData() {
        mAnimationBottomShow = AnimationUtils.loadAnimation(this, R.anim.edu_pic_bottom_show);
        mAnimationTitleShow = AnimationUtils.loadAnimation(this, R.anim.edu_pic_title_show);
        mAnimationBottomHide = AnimationUtils.loadAnimation(this, R.anim.edu_pic_bottom_hide);
        mAnimationBottomAdvertHide = AnimationUtils.loadAnimation(this, R.anim.edu_pic_bottom_advert_hide);
        mAnimationTitleHide = AnimationUtils.loadAnimation(this, R.anim.edu_pic_title_hide);

        // datas is still empty here, so the pager starts with zero pages; showData fills the
        // counters if the intent carried a resource.
        updateAdapter();
        getData();
        mLongPressGesture = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The bottom bar's visibility decides the direction: GONE means show everything,
                // anything else means hide.
                if (bottom_ll.getVisibility() == View.GONE) {
                    titleRl.setVisibility(View.VISIBLE);
                    titleRl.startAnimation(mAnimationTitleShow);
                    bottom_ll.setVisibility(View.VISIBLE);
                    bottom_ll.startAnimation(mAnimationBottomShow);
                    // The banner comes back only when showGoodsView has stored both a goods name
                    // and a detail URL.
                    if (!TextUtils.isEmpty(detailUrl) && !TextUtils.isEmpty(title)){
                        goodsBookIntroduceLl.setVisibility(View.VISIBLE);
                        goodsBookIntroduceLl.startAnimation(mAnimationBottomShow);
                    }
                } else {
                    // The hide animation starts first and the bar is set GONE only 180 ms later,
                    // because a GONE view is not drawn and the animation would be cut off.
                    bottom_ll.startAnimation(mAnimationBottomHide);
                    bottom_ll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottom_ll.setVisibility(View.GONE);
                        }
                    }, 180);
                    titleRl.startAnimation(mAnimationTitleHide);
                    titleRl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            titleRl.setVisibility(View.GONE);
                        }
                    }, 180);
                    // Unlike the bars, the banner is set GONE before its hide animation starts.
                    goodsBookIntroduceLl.setVisibility(View.GONE);
                    goodsBookIntroduceLl.startAnimation(mAnimationBottomAdvertHide);
                }
                // Returning true marks the tap as consumed.
                return true;
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        // The intent resource is used only when it has an albumId; otherwise resourceId is tried,
        // and with neither no request is made and the pager stays empty. Each branch asks for the
        // details, the picture list and a play record of the same id.
        if (currentResource != null && currentResource.albumId != null) {
            getService().getResourceManager().getResourceById(currentResource.id);
            getService().getResourceManager().getResourcePictures(currentResource.id);
            getService().getResourceManager().play(currentResource.id);
        } else if (resourceId != 0) {
            getService().getResourceManager().getResourceById(resourceId);
            getService().getResourceManager().getResourcePictures(resourceId);
            getService().getResourceManager().play(resourceId);
        }
    }

    public void showData() {
        // setCount reads currentResource without a null check, so this guard covers it.
        if (currentResource != null) {
            setCount();
            if (currentResource.liked) {
                picZan.setSelected(true);
            } else {
                picZan.setSelected(false);
            }
        }
    }

    public void setCount() {
        // Null or zero hides a badge; above 99 the badge shows " 99+ " on a different background.
        // For example, 150 comments give " 99+ " and 7 give "7".
        if (currentResource.commentCount != null && currentResource.commentCount > 0) {
            comment_number.setVisibility(View.VISIBLE);
            if (currentResource.commentCount > 99) {
                comment_number.setBackgroundResource(R.drawable.educ_unread_msg_shape);
                comment_number.setText(" 99+ ");
            } else {
                comment_number.setBackgroundResource(R.drawable.unread_count_bg);
                comment_number.setText(String.valueOf(currentResource.commentCount));
            }
        } else {
            comment_number.setVisibility(View.GONE);
        }
        if (currentResource.likedCount != null && currentResource.likedCount > 0) {
            zan_number.setVisibility(View.VISIBLE);
            if (currentResource.likedCount > 99) {
                zan_number.setBackgroundResource(R.drawable.educ_unread_msg_shape);
                zan_number.setText(" 99+ ");
            } else {
                zan_number.setBackgroundResource(R.drawable.unread_count_bg);
                zan_number.setText(String.valueOf(currentResource.likedCount));
            }
        } else {
            zan_number.setVisibility(View.GONE);
        }
    }


    /**
     * 查看图片
     */
    private void showPic(final View pagerView, ImageView image, String key) {
        image.setOnTouchListener(this);
        if (key.startsWith("http")) {
            beginDownload(pagerView, image, key);

        } else {
            String imageUri = "file://" + key;
            beginDownload(pagerView, image, imageUri);
        }
    }

    private void beginDownload(final View pagerView, ImageView image, String key) {
        // The disc cache file for the key is resolved before the download starts; it is used only
        // to log the file size on completion.
        final String mFilePath = ImageLoader.getInstance().getDiscCache().get(key).getAbsolutePath();
        ImageLoader.getInstance().displayImage(key, image, ImageUtils.DIO_DOWN_LYM, new ImageLoadingListener() {
            public void onLoadingStarted(String imageUri, View view) {
                if (!afreshLoad) {
                    pagerView.findViewById(R.id.llLoading).setVisibility(View.VISIBLE);
                }
            }

            public void onLoadingFailed(String url, View view, FailReason failReason) {
                afreshLoad = false;
                disProgressDialog();
                showToast(getResources().getString(R.string.net_slowly));
                pagerView.findViewById(R.id.llLoading).setVisibility(View.GONE);
                // The mapped message goes only to the log; the user sees the generic slow-network
                // toast.
                String msg = "";
                switch (failReason.getType()) {
                    case IO_ERROR:
                        msg = "Input/Output error";
                        break;
                    case DECODING_ERROR:
                        msg = "Image can't be decoded";
                        break;
                    case NETWORK_DENIED:
                        msg = "Downloads are denied";
                        break;
                    case OUT_OF_MEMORY:
                        msg = "Out Of Memory error";
                        break;
                    case UNKNOWN:
                        msg = "Unknown error";
                        break;
                }
                showAndSaveLog(TAG, "下载失败  mUrl = " + url + "  msg = " + msg, false);
            }

            public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                disProgressDialog();
                afreshLoad = false;
                showAndSaveLog(TAG, "下载图片成功 mUrl = " + url + " fileSize = " + Utils.getFileSizeByte(new File(mFilePath)) + "  contentLength = " + contentLength, false);
                showAndSaveLog(TAG, "下载后获取原图分辨率 Width= " + bitmap.getWidth() + "  Height= " + bitmap.getHeight(), false);
                pagerView.findViewById(R.id.llLoading).setVisibility(View.GONE);
            }

            public void onLoadingCancelled(String imageUri, View view) {

            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Integer arithmetic truncates: current 51200 of total 204800 shows "25%" and
                // "50kb/200kb".
                contentLength = total;
                TextView tvProgress = (TextView) pagerView.findViewById(R.id.tvProgress);
                tvProgress.setText(current * 100 / total + "%");
                TextView tvDownloadSize = (TextView) pagerView.findViewById(R.id.tvDownloadSize);
                tvDownloadSize.setText(current / 1024 + "kb" + "/" + total / 1024 + "kb");
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on a page image goes through the shared detector, and its result is returned
        // as the touch result.
        return mLongPressGesture.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // In landscape the left button only requests portrait; onConfigurationChanged then
                // clears fullscreen, so a second press closes the screen.
                if (fullscreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                    MobclickAgent.onEvent(this, "media_resource_clickBack", UmengData.media_resource_clickBack);
                }
                break;
            case R.id.tv_right:
                if (currentResource != null){
                    Intent intent = new Intent(mContext, SubscriptionActivity.class);
                    intent.putExtra("subseriptionId", currentResource.providerId);
                    intent.putExtra("subseriptionName", "宝贝乐园");
                    startActivity(intent);
                    //友盟
                    MobclickAgent.onEvent(mContext, "click_bbzy_sub", UmengData.click_bbzy_sub);
                }
                break;
            case R.id.comment_et:
            case R.id.rl_article_comment:
                if (currentResource != null) {
                    Intent intent = new Intent(mContext, EducCommentActivity.class);
                    intent.putExtra("resource", currentResource);
                    // onActivityResult checks the "commentSuccess" extra but not this request
                    // code.
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.pic_zan:
            case R.id.rl_article_zan:
                if (currentResource != null){
                    // A liked resource only gets a toast. Otherwise a LIKE comment is published
                    // while a progress dialog is shown, and the outcome arrives in the
                    // CommentEvent handler.
                    if (currentResource.liked){
                        showToast(getResources().getString(R.string.media_prompt));
                    }else {
                        showPopupWindow(view);
                        showProgressDialog(mContext, null, true, null);
                        getService().getCommentManager().publishComment(currentResource.id, TargetType.RESOURCE, null, null, null, CommentType.LIKE);
                        MobclickAgent.onEvent(this, "media_resource_like", UmengData.media_resource_like);
                    }
                }else {
                    showToast("当前无文章资源");
                }
                break;
            case R.id.article_share:
                // Sharing needs a non-empty shared URL. The thumbnail is the cover image URL with
                // a fixed query suffix, and the dialog gets one extra copy-link item that
                // shareItemClick handles.
                if (currentResource != null && !TextUtils.isEmpty(currentResource.sharedUrl)){
                    String shareTitle = Utils.roundOne(currentResource.viewedCount) + "人都在微学园观看了绘本<<" + currentResource.name + ">> , 你也来看看吧";
                    mShareUtil = new ShareUtil(this, currentResource.name, shareTitle, currentResource.coverImage + "?imageView2/1/w/160/h/160/format/jpg", 0);
                    mShareUtil.setShareItemClickListener(this);
                    mShareUtil.showShareDialog(true, currentResource.sharedUrl, new String[]{getString(R.string.platform_copy_link) }, new int[]{R.drawable.save_img_icon});
                }else {
                    showToast("分享路径不存在");
                }
                break;
        }
        // super.onClick runs for every view, after the cases above.
        super.onClick(view);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        // The previous page's zoom and pan are reset before switching; its view is found by tag
        // and may be null once the pager has destroyed it.
        if (curIndex != pos) {
            GestureImageView iv = mAdapter.getItem(mPager, curIndex);
            if (iv != null) {
                iv.reset();
            }
        }
        curIndex = pos;
        // For example, selecting position 2 of 5 pictures shows "3/5"; the toast fires on the last
        // page.
        tv_title.setText((curIndex + 1) + "/" + datas.size());
        if (curIndex + 1 == datas.size()){
            showToast("已经是最后一张");
        }
    }

    /**
     * Pages are RelativeLayout roots inflated from pic_layout; each image view is tagged "image"
     * plus its position so getItem can find it again through the pager.
     */
    public class ImageAdapter extends MyViewPager.MyImageAdapter {

        @Override
        public GestureImageView getItem(ViewPager pager, int position) {
            return (GestureImageView) pager.findViewWithTag("image" + position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.pic_layout, container,
                    false);
            GestureImageView imgDisplay = (GestureImageView) viewLayout.findViewById(R.id.wivPhoto);
            imgDisplay.setTag("image" + position);
            container.addView(viewLayout);
            // The bounds check and the empty-key check leave a page without an image instead of
            // failing on a position datas does not hold.
            if (datas.size() - 1 >= position) {
                if (!TextUtils.isEmpty(datas.get(position))) {
                    // Holds the most recently instantiated page's image; since the pager also
                    // builds neighbouring pages, this is not necessarily the visible one.
                    curImage = imgDisplay;
                    showPic(viewLayout, imgDisplay, datas.get(position));
                }
            }
            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

    }

    /**
     * Sends the "update_media_comment" broadcast with the resource id after a successful like, so
     * receivers can refresh that resource.
     */
    public void sedBroadcase(long id) {
        Intent intent = new Intent("update_media_comment");
        intent.putExtra("resourceId", id);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmap only when one is held and not yet recycled, then clears the
        // reference.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        System.gc();
        super.onDestroy();
    }

    public void getResresh(List<String> mDatas) {
        // A null or empty list adds nothing, but the title and the adapter are still refreshed.
        if (!CollectionUtils.isEmpty(mDatas)) {
            datas.addAll(mDatas);
        }
        tv_title.setText((curIndex + 1) + "/" + datas.size());
        updateAdapter();
    }

    public void updateAdapter() {
        // Every refresh also redraws the counters and like state; only the first call creates and
        // attaches the adapter, and later calls notify it.
        showData();
        if (mAdapter == null) {
            mAdapter = new ImageAdapter();
            mPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(PictureEvent event) {
        // Events are handled only while isActivity is set; any handled picture event dismisses the
        // progress dialog.
        if (this.isActivity) {
            disProgressDialog();
            switch (event.getEvent()) {
                case GET_RESOURCE_PICTURE_SUCCESS:
                    getResresh(event.getPicUrls());
                    break;
                case GET_RESOURCE_PICTURE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }

    }

    public void onEventMainThread(ResourceEvent event) {
        if (this.isActivity) {
            disProgressDialog();
            switch (event.getEvent()) {
                case GET_RESOURCE_BY_ID_SUCCESS:
                    if (!CollectionUtils.isEmpty(event.getResources())) {
                        // Only the first resource of the result is used; it replaces
                        // currentResource and drives the counters and the goods banner.
                        currentResource = event.getResources().get(0);
                        showData();
                        showGoodsView(currentResource);
                        showAndSaveLog(TAG, "获得资源成功", false);
                    }
                    break;
                case GET_RESOURCE_BY_ID_FAILED:
                    showToast(event.getMsg());
                    showAndSaveLog(TAG, "获得资源失败", false);
                    break;
            }
        }
    }

    private void showGoodsView(Resource currentResource) {
        // A resource without a goods entry leaves no banner. The banner text is set only when
        // both name and detail URL are non-empty, matching the tap-toggle check.
        Goods goods = currentResource.goods;
        title = goods != null ? goods.name : null;
        detailUrl = goods != null ? goods.detailUrl : null;
        if (!TextUtils.isEmpty(detailUrl) && !TextUtils.isEmpty(title)){
            goodsBookIntroduceTv.setText(title);
        }
    }

    public void buyGoods(View view){
        // Without a detail URL the call does nothing; otherwise the URL opens in WebSubUrlActivity
        // with an empty second argument.
        if (!TextUtils.isEmpty(detailUrl)){
            WebSubUrlActivity.invoke(getBaseContext(), detailUrl, "");
        }
    }

    public void onEventMainThread(CommentEvent event) {
        if (this.isActivity) {
            switch (event.getEvent()) {
                case REPLAY_RESOURCE_SUCCESS:
                    // The like result is confirmed by fetching the resource again, whose success
                    // event updates the counters and dismisses the progress dialog shown when the
                    // like was sent.
                    getService().getResourceManager().getResourceById(currentResource.id);
                    if (currentResource != null) {
                        // 发送点赞成功广播
                        sedBroadcase(currentResource.id);
                    }
                    picZan.setSelected(true);
                    showAndSaveLog(TAG, "Picture赞成功 resourecId = " + currentResource.id, false);
                    break;
                case REPLAY_RESOURCE_FAILED:
                    showToast(event.getMsg());
                    disProgressDialog();
                    showAndSaveLog(TAG, "Picture赞失败 resourecId = " + currentResource.id, false);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("commentSuccess", false)) {
                // isActivity is set before the request so that the resulting ResourceEvent is
                // handled and the comment count refreshes.
                isActivity = true;
                getService().getResourceManager().getResourceById(currentResource.id);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullscreen = false;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen = true;
        }
        // The adapter and all page views are dropped so the pages are inflated again for the new
        // orientation; after 100 ms the pager is rebuilt, returned to curIndex, and the portrait
        // request made by back or the left button is released.
        mAdapter = null;
        mPager.removeAllViews();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateAdapter();
                mPager.setCurrentItem(curIndex);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        boolean result = true;
        // Back behaves like the left button, without the analytics event; every other key goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fullscreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void shareItemClick(int viewId) {
        // Only the copy-link item is handled here; it copies the resource's shared URL to the
        // clipboard.
        if (viewId == R.id.ll1){
            if (mShareUtil != null){
                mShareUtil.copyTextToBoard(currentResource.sharedUrl);
            }
        }
    }
}
