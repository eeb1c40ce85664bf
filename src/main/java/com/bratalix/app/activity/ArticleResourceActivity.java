/*
 * Shows article categories as swipeable tab pages, with one ArticlePageFragment per category, and
 * lets the user reorder the categories. initData requests the categories. On GET_TAG_SUCCESS the
 * handler builds the fragments, tab labels and pager, and fills the drag grid with the same
 * category list. An optional "jsWxyId" extra chooses the starting tab. The add button slides an
 * edit panel in or out with a 200 ms animation guarded by isAnimator. Finishing a drag renumbers
 * the sort factors, relabels the existing fragments, reloads the current page and saves the new
 * order. finish reports time on screen as an analytics duration.
 */
package com.bratalix.app.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.DragAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.fragment.ArticlePageFragment;
import com.bratalix.app.fragment.OnAppearListener;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.view.DragGrid;
import com.bratalix.app.view.IndicatorLayout;
import com.bratalix.rpc.proto.TagType;
import com.bratalix.sdk.db.entity.ArticleCategory;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.article.ArticleTagEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 微学园页面：传入 jsWxyId 时，默认选中该 id 对应的分类
 */
public class ArticleResourceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        DragGrid.OnDragExListener, IndicatorLayout.OnIndicatorChangeListener {

    private ViewPager mViewPager;
    /**
     * Indexed like the categories: the pager adapter takes its count from the category list but
     * its pages from here, so both must stay the same length.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private ArticlePageAdapter mPagerAdapter = null;

    private IndicatorLayout mIndicator;
    /**
     * Rotation of the add button, in degrees, when the edit panel is fully open.
     */
    private int mAddEndAngle = 135;

    private View mEditLayout;
    private ImageView mEditAdd;
    private DragGrid mDragGrid;

    private List<ArticleCategory> mArticleCategories = new ArrayList<ArticleCategory>();
    /**
     * Maps a tab index to its fragment so onChanged can tell the page it appeared.
     */
    private Map<Integer, OnAppearListener> mPageListener = new HashMap<Integer, OnAppearListener>();

    /**
     * Set only in onChanged; dragEnd uses it to keep the same tab selected.
     */
    private int mCurrentIndex;

    private RelativeLayout mIndicatorLayout;

    private LinearLayout mTagTitle;

    private View mExtraView;

    private View mRequestError;
    /**
     * Index of the tab selected when the categories first load.
     */
    public int intentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_article_resource);
        setTitle("微学园");
        setLeftBack("", true, false);

        // Start of the visit timing that finish reports.
        startTime = System.currentTimeMillis();
        setRightNext(false, "", R.drawable.resource_search_btn);
        initView();
        initData();


    }


    private void initView() {
        mEditLayout = findViewById(R.id.article_edittag_layout);
        mEditAdd = (ImageView) findViewById(R.id.article_resource_indicator_add);
        mDragGrid = (DragGrid) findViewById(R.id.draggrid);

        mDragGrid.setOnDragListener(this);

        mDragGrid.setOnItemClickListener(this);
        mEditAdd.setOnClickListener(this);

        mIndicatorLayout = (RelativeLayout) findViewById(R.id.indicator_layout);
        mIndicator = (IndicatorLayout) findViewById(R.id.article_resource_indicator);
        mViewPager = (ViewPager) findViewById(R.id.article_viewpager);

        mIndicator.setVisiableTabCount(4);
        mIndicator.setOnIndicatorChangeListener(this);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setState(2);

        mExtraView = findViewById(R.id.extra_view);
        mExtraView.setOnClickListener(this);

        mTagTitle = (LinearLayout) findViewById(R.id.drag_tag_layout);

        mRequestError = findViewById(R.id.activity_bg);


    }

    private long jsId; //由 getIntent 传入的分类 id

    private void initData() {

        showProgressDialog(this, "", true, null);
        jsId = getIntent().getLongExtra("jsWxyId", 100);  //传递过来的值 jsWxyId
        // 默认值100 表示没有传入有效的 jsWxyId

        if (BratalixApp.VersionType == 0) {
            // VersionType 0 requests parent tags and 1 or 2 request teacher tags. Any other value
            // sends no request, so no tag event arrives to dismiss the progress dialog.
            getService().getArticleManager().getArticleCategory(TagType.TAG_BASE_PARENT);
        } else if (BratalixApp.VersionType == 1) {
            getService().getArticleManager().getArticleCategory(TagType.TAG_BASE_TEACHER);
        } else if (BratalixApp.VersionType == 2) {
            getService().getArticleManager().getArticleCategory(TagType.TAG_BASE_TEACHER);
        }

    }

    @Override
    public void onChanged(final int index) {
        // Switches the page and calls appear on that page's fragment.
        mViewPager.setCurrentItem(index);
        mPageListener.get(index).appear();
        mCurrentIndex = index;

    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        if (v == mEditAdd) {

            // mTagTitle is shown at the start of an opening animation and hidden at the start of a
            // closing one, so its visibility tells which way to toggle.
            if (mTagTitle.getVisibility() == View.GONE) {
                editLayoutVisibility(mEditLayout, View.VISIBLE, false, 0);

            } else if (mTagTitle.getVisibility() == View.VISIBLE) {

                editLayoutVisibility(mEditLayout, View.GONE, false, 0);
            }

        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a category closes the panel, and when the animation ends the pager jumps to that
        // category's page (auto = true, current = position).
        editLayoutVisibility(mEditLayout, View.GONE, true, position);
    }


    @Override
    public void onclickRightImg() {
        Intent intent = new Intent(this, ArticleSearchActivity.class);
        startActivity(intent);
        super.onclickRightImg();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open edit panel instead of leaving the screen.
        if (mEditLayout.getVisibility() == View.VISIBLE) {
            editLayoutVisibility(mEditLayout, View.GONE, false, 0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True when no panel animation is running. editLayoutVisibility clears it and onAnimationEnd
     * sets it again; calls made while it is false are ignored.
     */
    private boolean isAnimator = true;
    private long startTime = 0;

    public void onEventMainThread(ArticleTagEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_TAG_SUCCESS:
                // The drag adapter below is given this same list object.
                mArticleCategories = event.getTagList();
                /** 传入了有效的 jsWxyId 时，选中对应的分类 */
                if (jsId != 100) {
                    /** selectCurrentIndex 方法返回的 number
                     * 开始值 是1 所以 -1 得到下标*/
                    intentPosition = selectCurrentIndex() - 1;
                    // selectCurrentIndex counts from 1 and returns the list size when nothing
                    // matches. Example: ids [5, 9, 12] with jsId 9 give 2, so index 1; jsId 7
                    // gives 3, so index 2, the last tab. An empty list gives -1.
                    initIndicatorTabs(mArticleCategories, selectCurrentIndex() - 1);

                } else {
                    intentPosition = 0;
                    initIndicatorTabs(mArticleCategories, 0);
                }
                DragAdapter adapter = new DragAdapter(this, mArticleCategories);
                mDragGrid.setAdapter(adapter);

                // Clears the "learn_garden" counter once the categories have loaded.
                getService().getCounterManager().resetCounter("learn_garden");

                break;
            case GET_TAG_FAILED:
                showToast(event.getMsg());
                // Shows the error background in place of the pages.
                mRequestError.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    class ArticlePageAdapter extends FragmentPagerAdapter {
        private List<ArticleCategory> categories;

        public ArticlePageAdapter(FragmentManager fm, List<ArticleCategory> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * 初始化标题栏
     *
     * @param list
     */
    public void initIndicatorTabs(List<ArticleCategory> list, final int index) {
        // Creates one fragment per category, in list order, and registers it for appear callbacks
        // under the same index.
        String[] tabs = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            tabs[i] = list.get(i).getName();

            ArticlePageFragment articlePageFragment = ArticlePageFragment.newInstance(i);
            articlePageFragment.setArticleTypeId(list.get(i).getCategoryId());
            mFragments.add(articlePageFragment);
            mPageListener.put(i, articlePageFragment);
        }
        mIndicator.setTabs(tabs);

        FragmentManager fm = getSupportFragmentManager();
        mPagerAdapter = new ArticlePageAdapter(fm, list);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(index);

        // Scrolls the indicator to the starting tab 50 ms later, after the pager switch above.
        mIndicator.postDelayed(new Runnable() {
            public void run() {
                mIndicator.scroll(index, 1);
            }
        }, 50);


    }


    /**
     * Reuses the existing fragments by position, giving each its new category id and marking it
     * for reload. FragmentPagerAdapter does not recreate fragments on notifyDataSetChanged by
     * default, so this relabelling is what actually changes the content.
     */
    public void updataIndicatorTabs(List<ArticleCategory> list) {
        String[] tabs = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            tabs[i] = list.get(i).getName();
            ArticlePageFragment articlePageFragment = (ArticlePageFragment) mFragments.get(i);
            articlePageFragment.setArticleTypeId(list.get(i).getCategoryId());
            articlePageFragment.setReload(true);
        }

        mIndicator.setTabs(tabs);
        mPagerAdapter.notifyDataSetChanged();

    }

    /**
     * Slides view to visiability and rotates the add button. When auto is true, the pager moves to
     * current after the animation ends.
     */
    public void editLayoutVisibility(final View view, final int visiability, final boolean auto, final int current) {

        if (isAnimator) {
            isAnimator = false;
            final int height = findViewById(R.id.article_edittag_layout).getHeight();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float f = (Float) animation.getAnimatedValue();

                    // Opening moves the panel from -height to 0 and turns the button from 0 to 135
                    // degrees. Closing moves it from 0 to -height and turns the button from -135
                    // back to 0. Example: height 300 at f = 0.5 gives -150 either way.
                    if (visiability == View.VISIBLE) {
                        view.setTranslationY(height * (f - 1));
                        mEditAdd.setRotation(mAddEndAngle * f);

                    } else if (visiability == View.GONE) {
                        view.setTranslationY(-height * f);
                        mEditAdd.setRotation(mAddEndAngle * (f - 1));
                    }

                }
            });
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // When showing, the view is made visible at the start so it can be seen
                    // sliding in; when hiding, it is removed only at the end.
                    if (visiability == View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                        mTagTitle.setVisibility(View.VISIBLE);
                    } else {
                        mTagTitle.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (visiability == View.GONE) {
                        view.setVisibility(View.GONE);
                    }
                    // Allows the next toggle only after this animation has ended.
                    isAnimator = true;
                    if (auto) {
                        mViewPager.setCurrentItem(current);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            animator.start();
        }
    }

    @Override
    public void dragEnd() {
        // The adapter's list is in the dragged order, so each sort factor becomes the new
        // position. Example: moving the third category to the front gives that category 0 and
        // shifts the other two to 1 and 2.
        List<ArticleCategory> datalist = ((DragAdapter) mDragGrid.getAdapter()).getDataList();
        for (int i = 0; i < datalist.size(); i++) {
            datalist.get(i).setSortFactor(i);
        }
        updataIndicatorTabs(datalist);
        // The index stays the same even though it may now hold a different category, so that page
        // is asked to reload its latest articles.
        mViewPager.setCurrentItem(mCurrentIndex);
        mIndicator.setTabLight(mCurrentIndex);
        ArticlePageFragment articlePageFragment = (ArticlePageFragment) mFragments.get(mCurrentIndex);
        articlePageFragment.requestLatest();
        // Saves the new order so it persists.
        UserDbHelper.getInstance().saveAllCategory(datalist);

    }

    /**
     * Returns the 1-based position of the first category whose id equals jsId. It returns the list
     * size when nothing matches and 0 for an empty list.
     */
    public int selectCurrentIndex() {
        int number = 0;
        for (ArticleCategory articleCategory : mArticleCategories) {
            number++;
            if (jsId == articleCategory.getCategoryId()) {

                break;
            }
        }
        return number;
    }

    @Override
    public void finish() {
        long endTime = System.currentTimeMillis();
        int time = 0;
        // The elapsed time is capped at Integer.MAX_VALUE so it fits the int that the analytics
        // call takes.
        if (endTime - startTime <= Integer.MAX_VALUE) {
            time = Integer.valueOf(String.valueOf(endTime - startTime));
        } else {
            time = Integer.MAX_VALUE;
        }
        MobclickAgent.onEventDuration(this, "duration_wxy", UmengData.duration_wxy, time);

        super.finish();
    }
}
