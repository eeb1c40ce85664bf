package com.bratalix.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bratalix.app.R;

/**
 * The share sheet at the bottom of the screen: the share targets, an optional row of extra
 * functions (ids R.id.ll1, ll2 ...) and cancel. A tap on any of them reports the view's id.
 */
public class DialogAlbumView extends Dialog implements View.OnClickListener {

    public interface OnDialogItemClick {
        void OnDialogItemClick(int viewId);
    }

    /**
     * Every id here must exist in dialog_album_view_c, or findViewById returns null and setting
     * the listener throws.
     */
    private static final int[] SHARE_IDS = {R.id.ly_share_weichat_circle, R.id.ly_share_weichat,
            R.id.ly_share_qq, R.id.ly_share_qzq, R.id.ly_share_chat};
    private static final int[] FUNCTION_IDS = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5};

    private final View mShareRow;
    private final View mFunctionRow;
    private OnDialogItemClick mItemClick;

    public DialogAlbumView(Activity activity) {
        super(activity, R.style.dialog_common);
        setContentView(R.layout.dialog_album_view_c);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with wrapped height, so the dialog sits as a sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareRow = findViewById(R.id.share_row_c);
        mFunctionRow = findViewById(R.id.function_row_c);
        for (int id : SHARE_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : FUNCTION_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    public void setShareViewVisible(boolean visible) {
        mShareRow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows one extra function per name, with the icon of the same index, as R.id.ll1, ll2 ...;
     * none for null or empty names.
     */
    public void setFunctionMenuVisible(String[] names, int[] iconRes) {
        // At most five functions are shown; extra names are ignored. A missing icon entry gives 0,
        // which means no icon.
        int count = names == null ? 0 : Math.min(names.length, FUNCTION_IDS.length);
        for (int i = 0; i < FUNCTION_IDS.length; i++) {
            // Each function id must be a TextView in the layout, or this cast throws.
            TextView item = (TextView) findViewById(FUNCTION_IDS[i]);
            if (i < count) {
                item.setText(names[i]);
                int icon = iconRes != null && i < iconRes.length ? iconRes[i] : 0;
                item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                item.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the unused slots' space, so the shown items
                // stay in their places.
                item.setVisibility(View.INVISIBLE);
            }
        }
        mFunctionRow.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 0 offers every target; any other type only the outside apps (WeChat, Moments, QQ), not the
     * app's own circle and chat.
     */
    public void setShareType(int type) {
        // Only the two in-app targets change; the other targets keep their visibility.
        int inApp = type == 0 ? View.VISIBLE : View.GONE;
        findViewById(R.id.ly_share_qzq).setVisibility(inApp);
        findViewById(R.id.ly_share_chat).setVisibility(inApp);
    }

    public void setOnDialogItemClick(OnDialogItemClick itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public void onClick(View v) {
        // With a listener the dialog stays open, and the listener must dismiss it. Without one,
        // any tap just closes it.
        if (mItemClick != null) {
            mItemClick.OnDialogItemClick(v.getId());
        } else {
            dismiss();
        }
    }
}
