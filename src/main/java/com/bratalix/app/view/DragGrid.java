/*
 * A long press snapshots the pressed cell into a bitmap and so enters drag mode. While the bitmap
 * exists, onTouchEvent takes every event, moves the item in the adapter's list each time the
 * finger enters another cell, and clears the drag on up or cancel. Drawing skips the cell at the
 * drag position and paints the snapshot at the finger, keeping the offset at which the cell was
 * grabbed. mTouchX and mTouchY are stored on every event, before the long press fires, so
 * startDrag can read them.
 */
package com.bratalix.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * A GridView whose items can be long-pressed and dragged to another place. The item follows the
 * finger and the adapter's list (the List its getDataList() returns) is reordered as it passes
 * over other items; OnDragExListener.dragEnd() is called when the finger lifts.
 */
public class DragGrid extends GridView {

    public interface OnDragExListener {
        void dragEnd();
    }

    private OnDragExListener mDragListener;
    private final Paint mPaint = new Paint();
    private Bitmap mDragBitmap;
    /**
     * The dragged item's current position in the grid; it follows the item each time moveItem
     * shifts it.
     */
    private int mDragPosition = INVALID_POSITION;
    private float mTouchX, mTouchY;
    /**
     * The finger's offset from the cell's top-left corner at grab time, kept while the snapshot
     * follows the finger.
     */
    private float mGrabX, mGrabY;

    public DragGrid(Context context) {
        this(context, null);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 200 of 255 makes the dragged snapshot partly see-through.
        mPaint.setAlpha(200);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                startDrag(view, position);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    public void setOnDragListener(OnDragExListener listener) {
        mDragListener = listener;
    }

    public boolean isDragging() {
        // A non-null bitmap is the only sign of a drag in progress.
        return mDragBitmap != null;
    }

    private void startDrag(View view, int position) {
        // At least 1x1, because createBitmap throws on a zero width or height.
        mDragBitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(mDragBitmap));
        mDragPosition = position;
        mGrabX = mTouchX - view.getLeft();
        mGrabY = mTouchY - view.getTop();
        if (getParent() != null) {
            // Stops a scrolling parent from taking over the gesture while the item is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        if (!isDragging()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // pointToPosition gives INVALID_POSITION over gaps and outside items, which leaves
                // the item where it is.
                int position = pointToPosition((int) mTouchX, (int) mTouchY);
                if (position != INVALID_POSITION && position != mDragPosition) {
                    // Example: dragging from 2 over 5 removes the item at 2 and inserts it at 5,
                    // shifting items 3 to 5 back by one; the drag position becomes 5, so the next
                    // move starts from there.
                    moveItem(mDragPosition, position);
                    mDragPosition = position;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragBitmap = null;
                mDragPosition = INVALID_POSITION;
                invalidate();
                if (mDragListener != null) {
                    mDragListener.dragEnd();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the item at from to position to in the adapter's list and redraws the grid.
     */
    @SuppressWarnings("unchecked")
    private void moveItem(int from, int to) {
        ListAdapter adapter = getAdapter();
        try {
            // getMethod finds only public methods, inherited ones included; a missing method, an
            // index out of range or a list that cannot be changed all end in the
            // IllegalStateException below.
            Method getDataList = adapter.getClass().getMethod("getDataList");
            getDataList.setAccessible(true);
            List<Object> list = (List<Object>) getDataList.invoke(adapter);
            list.add(to, list.remove(from));
        } catch (Exception e) {
            throw new IllegalStateException("DragGrid needs an adapter with List getDataList()", e);
        }
        // Without notifyDataSetChanged the cells would keep showing the old order.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The dragged item is drawn under the finger instead of in its cell.
        if (isDragging() && getPositionForView(child) == mDragPosition) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isDragging()) {
            // Drawn after the children, so the snapshot lies on top of every cell.
            canvas.drawBitmap(mDragBitmap, mTouchX - mGrabX, mTouchY - mGrabY, mPaint);
        }
    }
}
