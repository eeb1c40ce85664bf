package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

/**
 * Stand-in for the android-spinnerwheel library's wheel (no registry serves the library): a
 * column of the adapter's item views around the current item, which is shown full and the others
 * faded. Dragging up or down by one row moves the current item by one; tapping a row selects it.
 */
public abstract class AbstractWheel extends LinearLayout {

    private WheelViewAdapter mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    private View[] mRows = new View[0];
    private final int mDefaultRowHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private float mDragged;
    private boolean mMoved;

    public AbstractWheel(Context context) {
        this(context, null);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        mDefaultRowHeight = (int) (40 * density);
        mTouchSlop = (int) (8 * density);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * The stub keeps no changing, scrolling or clicking listeners, so a change of the current item
     * notifies no one. The library's wheel calls its listeners when the item changes.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        mCurrentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        updateRows();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        updateRows();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        // Views made by the previous adapter are not handed to the new one.
        removeAllViews();
        mRows = new View[0];
        setCurrentItem(mCurrentItem);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getFirstShown() {
        return mCurrentItem - (mVisibleItems - 1) / 2;
    }

    private void updateRows() {
        int count = getItemsCount();
        if (count == 0 || mRows.length != mVisibleItems) {
            removeAllViews();
            mRows = new View[mVisibleItems];
            if (count == 0) {
                return;
            }
        }
        int first = getFirstShown();
        for (int slot = 0; slot < mVisibleItems; slot++) {
            int index = first + slot;
            boolean inRange = index >= 0 && index < count;
            // A slot past either end keeps the height of a real item but shows nothing.
            View old = mRows[slot];
            View view = mAdapter.getItem(inRange ? index : Math.max(0, Math.min(index, count - 1)),
                    old, this);
            if (view != old) {
                if (old != null) {
                    removeView(old);
                }
                addView(view, slot);
                mRows[slot] = view;
            }
            view.setVisibility(inRange ? VISIBLE : INVISIBLE);
            view.setAlpha(index == mCurrentItem ? 1f : 0.4f);
        }
    }

    private int getRowHeight() {
        if (mRows.length > 0 && mRows[0] != null && mRows[0].getHeight() > 0) {
            return mRows[0].getHeight();
        }
        return mDefaultRowHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                mDragged = 0;
                mMoved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            // Each full row of drag moves the current item at once, and the wheel stops where it
            // is when the finger lifts. The library's wheel scrolls smoothly, keeps spinning after
            // a fling and then settles on an item with an animation.
            case MotionEvent.ACTION_MOVE: {
                if (Math.abs(y - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                mDragged += y - mLastY;
                mLastY = y;
                int step = getRowHeight();
                while (Math.abs(mDragged) >= step) {
                    int before = mCurrentItem;
                    // Dragging down brings the earlier items into the middle.
                    setCurrentItem(mDragged > 0 ? mCurrentItem - 1 : mCurrentItem + 1);
                    if (mCurrentItem == before) {
                        mDragged = 0;
                        break;
                    }
                    mDragged += mDragged > 0 ? -step : step;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    for (int slot = 0; slot < mRows.length; slot++) {
                        View row = mRows[slot];
                        if (row != null && row.getVisibility() == VISIBLE
                                && y >= row.getTop() && y < row.getBottom()) {
                            setCurrentItem(getFirstShown() + slot);
                            break;
                        }
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
