/*
 * Shows a list of picture URLs full screen, one zoomable image view per page of a ViewPager. Both
 * invoke overloads go through start, which copies the caller's list, puts the tapped URL at the
 * front if it is missing, and sends both in the intent. onCreate reads them back, opens the pager
 * at the tapped URL's position and keeps the "n of total" label in step with the selected page.
 * The adapter builds each page's view on demand and loads its image through the shared image
 * loader. A confirmed single tap or a click on any page finishes the activity.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.polites.android.GestureImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures full screen: swipe between them, pinch to zoom, a tap closes the screen. It opens at
 * the picture that was tapped.
 */
public class NewPicActivity extends BaseActivity {

    /**
     * Intent extra keys written by start and read back in onCreate; the two sides must use the
     * same keys.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URLS = "urls";

    private ViewPager mPager;
    private TextView mIndex;
    /**
     * The URLs shown, one per page. It is set once in onCreate and is never null after that,
     * because a missing extra becomes an empty list.
     */
    private ArrayList<String> mUrls;

    /**
     * Opens the pictures at url. The flag that the callers pass (true from the avatar and question
     * screens) has no effect here.
     */
    public static void invoke(Context context, String url, boolean flag, List<String> urls) {
        start(context, url, urls);
    }

    /**
     * Opens the pictures at url. The flag that the callers pass (false in the group build only)
     * has no effect here.
     */
    public static void invoke(Context context, String url, ArrayList<String> urls, boolean flag) {
        start(context, url, urls);
    }

    /**
     * Builds the list the pager will show. Example: url "b" with urls ["a","c"] gives
     * ["b","a","c"]. Url "a" with the same list leaves it unchanged, since it is already present.
     * A null urls gives a list holding only url, and both null give an empty list.
     */
    private static void start(Context context, String url, List<String> urls) {
        ArrayList<String> list = new ArrayList<String>();
        if (urls != null) {
            list.addAll(urls);
        }
        // The tapped picture is always among those shown.
        if (url != null && !list.contains(url)) {
            list.add(0, url);
        }
        Intent intent = new Intent(context, NewPicActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putStringArrayListExtra(EXTRA_URLS, list);
        // Starting an activity from a context that is not an activity, such as an application or
        // service context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_pic);

        mUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (mUrls == null) {
            mUrls = new ArrayList<String>();
        }
        String url = getIntent().getStringExtra(EXTRA_URL);

        mPager = (ViewPager) findViewById(R.id.new_pic_pager);
        mIndex = (TextView) findViewById(R.id.new_pic_index);
        mPager.setAdapter(new PicAdapter());
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // indexOf returns -1 when url is null or absent, and max turns that into page 0.
        // setCurrentItem with false jumps without animation. showIndex is called directly so the
        // label is set even when no page change is reported for the starting page.
        int start = Math.max(0, mUrls.indexOf(url));
        mPager.setCurrentItem(start, false);
        showIndex(start);
    }

    /**
     * The label shows only when there is more than one picture; with one or none it is hidden.
     * Example: position 2 with 5 URLs passes 3 and 5 to the format string.
     */
    private void showIndex(int position) {
        if (mUrls.size() > 1) {
            mIndex.setVisibility(View.VISIBLE);
            mIndex.setText(getString(R.string.new_pic_index_f, position + 1, mUrls.size()));
        } else {
            mIndex.setVisibility(View.GONE);
        }
    }

    /**
     * Each page gets a new view that is removed again when the pager destroys the page. The view
     * itself is the page's key object, so isViewFromObject compares by identity.
     */
    private class PicAdapter extends PagerAdapter {

        /**
         * A tap (not a drag or a pinch) closes the screen.
         */
        private final GestureDetector mTapDetector = new GestureDetector(NewPicActivity.this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        finish();
                        return true;
                    }
                });

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GestureImageView imageView = new GestureImageView(NewPicActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The view takes every touch for its zoom; the tap is read beside it.
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The detector only observes the events. Returning false leaves each event to
                    // the image view's own zoom and drag handling.
                    mTapDetector.onTouchEvent(event);
                    return false;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The image loads asynchronously with the DIO_DOWN display options. The view is added
            // to the container before it is returned, as PagerAdapter requires.
            ImageLoader.getInstance().displayImage(mUrls.get(position), imageView, ImageUtils.DIO_DOWN);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so removing it undoes that
            // call.
            container.removeView((View) object);
        }
    }
}
