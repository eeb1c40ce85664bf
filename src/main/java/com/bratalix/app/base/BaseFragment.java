package com.bratalix.app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bratalix.app.R;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.facade.CoreService;

/**
 * Base of the app's fragments: toasts, the progress dialog, the logged-in user, and the title bar
 * of the host screen (a BaseActivity), whose buttons then call this fragment. Fragments register
 * on the EventBus themselves.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * 当前登录的用户
     */
    public User currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once when the fragment is created; this class never refreshes it, so a later login
        // change is seen only by a new fragment.
        currentUser = getService().getLoginManager().getCurrentUser();
    }

    /**
     * Finds the fragment's views; fragments that have some override it.
     */
    public void initView() {
    }

    public CoreService getService() {
        return CoreService.getInstance();
    }

    private BaseActivity host() {
        // Assumes the host is a BaseActivity: any other host throws ClassCastException. Before
        // attach or after detach getActivity() is null, and every title-bar, toast and dialog call
        // here fails.
        return (BaseActivity) getActivity();
    }

    public void setTitle(String title) {
        host().setTitle(title);
    }

    public void setLeftBack(String text, boolean isAdd) {
        host().setLeftBack(text, isAdd, false);
    }

    /**
     * A picture on the left of the title bar; a tap calls onclickLeftImg.
     */
    public void setLeftBack(int drawableRes) {
        // Empty text with the image flag set. The listener set below replaces any click listener
        // on ll_left_back, so taps reach this fragment's onclickLeftImg.
        host().setLeftBack("", true, true);
        ImageView image = (ImageView) host().findViewById(R.id.iv_left_back);
        image.setImageResource(drawableRes);
        host().findViewById(R.id.ll_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickLeftImg();
            }
        });
    }

    /**
     * A picture on the right of the title bar calls onclickRightImg.
     */
    public void setRightNext(boolean isText, String text, int drawableRes) {
        host().setRightNext(isText, text, drawableRes);
        // Only the image is routed to onclickRightImg. A text button on the right keeps whatever
        // listener the host gave it.
        host().findViewById(R.id.iv_right_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickRightImg();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Does nothing unless a fragment overrides it.
     */
    public void onclickLeftImg() {
    }

    public void onclickRightImg() {
    }

    public void openActivity(String action) {
        // Implicit intent by action alone. If no activity handles the action, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(action));
    }

    public void showToast(String msg) {
        host().showToast(msg);
    }

    public void showProgressDialog(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {
        host().showProgressDialog(context, msg, cancelable, listener);
    }

    public void disProgressDialog() {
        host().disProgressDialog();
    }
}
