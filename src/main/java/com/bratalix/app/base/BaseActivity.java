package com.bratalix.app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bratalix.app.R;
import com.bratalix.app.services.SpeechService;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.share.ShareEvent;
import com.bratalix.sdk.facade.CoreService;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import de.greenrobot.event.EventBus;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the app's screens: the title bar (back, title, a text or picture button on the right),
 * toasts, progress and confirm dialogs, the logged-in user, and the EventBus registration that
 * delivers the SDK's events to the screen's onEventMainThread methods.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The subclass's name, so each screen logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();

    protected Context mContext;

    /**
     * True while the screen is in front; event handlers ignore events that arrive otherwise.
     */
    public boolean isActivity;

    /**
     * 当前登录的用户
     */
    public User user;

    protected InputMethodManager manager;

    /**
     * Reads out the card swipes while switched on (the card-swipe screen's speaker button).
     */
    protected SpeechService speechService;

    private View mLeftBack;
    private TextView mLeftText;
    private TextView mTitle;
    private TextView mRightText;
    private ImageView mRightImg;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        speechService = new SpeechService(this);
        // Read once when the screen is created; a later change of login is not seen here.
        user = getService().getLoginManager().getCurrentUser();
        // Registered until onDestroy, so paused screens still receive events; handlers check
        // isActivity.
        EventBus.getDefault().register(this);
        // The title bar is there from the start, so a screen may set it up before its layout; a
        // screen with a layout of its own replaces it with setContentView.
        super.setContentView(R.layout.activity_base);
        mLeftBack = findViewById(R.id.ll_left_back);
        mLeftText = (TextView) findViewById(R.id.tv_left_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mRightText = (TextView) findViewById(R.id.tv_right_next);
        mRightImg = (ImageView) findViewById(R.id.iv_right_img);
        mLeftBack.setOnClickListener(this);
        mRightText.setOnClickListener(this);
        mRightImg.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handlers test this before acting on an event.
        isActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivity = false;
    }

    @Override
    protected void onDestroy() {
        // The speech and the progress dialog are ended before the window goes, and events stop
        // before super.onDestroy.
        speechService.stopSpeech();
        disProgressDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public CoreService getService() {
        return CoreService.getInstance();
    }

    /**
     * Puts the layout under the title bar.
     */
    public void setContentLayout(int layoutId) {
        // Inflates into the frame below the title bar. A second call adds a second layout below
        // the first instead of replacing it.
        ViewGroup content = (FrameLayout) findViewById(R.id.fl_base_content);
        getLayoutInflater().inflate(layoutId, content, true);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The left of the title bar: the back arrow when isAdd, and the text when there is one. It
     * closes the screen (onLeftBack).
     */
    public void setLeftBack(String addText, boolean isAdd, boolean isIcon) {
        mLeftText.setText(addText);
        mLeftText.setVisibility(TextUtils.isEmpty(addText) ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_left_back).setVisibility(isAdd ? View.VISIBLE : View.GONE);
        // The left area is hidden only when there is neither an arrow nor text.
        mLeftBack.setVisibility(isAdd || !TextUtils.isEmpty(addText) ? View.VISIBLE : View.GONE);
    }

    /**
     * The right of the title bar: a text button (onclickRightNext), a picture button
     * (onclickRightImg), or nothing when neither is given.
     */
    public void setRightNext(boolean isText, String text, int drawableRes) {
        mRightText.setVisibility(isText ? View.VISIBLE : View.GONE);
        mRightText.setText(text);
        // The picture shows only when isText is false and a resource is given.
        mRightImg.setVisibility(!isText && drawableRes != 0 ? View.VISIBLE : View.GONE);
        // 0 is no resource, so the old image is kept.
        if (drawableRes != 0) {
            mRightImg.setImageResource(drawableRes);
        }
    }

    /**
     * As setRightNext, with the text button enabled or not.
     */
    public void setRightNext(boolean isText, String text, int drawableRes, boolean enabled) {
        setRightNext(isText, text, drawableRes);
        mRightText.setEnabled(enabled);
    }

    public void setRightNextColor(int colorRes) {
        mRightText.setTextColor(getResources().getColor(colorRes));
    }

    public View initViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftBack) {
            onLeftBack();
        } else if (v == mRightText) {
            onclickRightNext();
        } else if (v == mRightImg) {
            onclickRightImg();
        }
    }

    public void onLeftBack() {
        finish();
    }

    public void onclickRightNext() {
    }

    public void onclickRightImg() {
    }

    /**
     * The back button of a layout (android:onClick="back").
     */
    public void back(View view) {
        finish();
    }

    /**
     * Loads the screen's data; screens that have some override it.
     */
    public void getData() {
    }

    public void openActivityOrFragment(Intent intent) {
        startActivity(intent);
    }

    /**
     * Tells the user's classes, through their chat groups, what changed (e.g. "profileChange").
     */
    public void sendTouChuan(String action) {
        // One CMD message goes to each class's chat group, with the change under the "action"
        // attribute. No callback is given, so a failed send goes unnoticed here.
        for (Department department : getService().getContactManager().getAllDepartment()) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setReceipt(department.getChatGroupId());
            message.setAttribute("action", action);
            EMChatManager.getInstance().sendMessage(message, null);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // Any earlier dialog is closed first, so only the one tracked is dismissed later.
        disProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        // An empty message shows the loading text.
        mProgressDialog.setMessage(TextUtils.isEmpty(msg) ? getString(R.string.loading) : msg);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setOnCancelListener(listener);
        mProgressDialog.show();
    }

    public void disProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * A dialog whose ok button calls onConfirm and cancel button onCancel; a button with no text
     * is left out.
     */
    public void showDialog(String title, String msg, String cancelText, String okText, boolean cancelable) {
        // With both texts empty the dialog has no buttons and closes only by back, and only when
        // cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setCancelable(cancelable);
        if (!TextUtils.isEmpty(okText)) {
            builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onConfirm();
                }
            });
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCancel();
                }
            });
        }
        builder.show();
    }

    /**
     * Like showDialog, for a short question.
     */
    public void showCenterDialog(String title, String msg, String cancelText, String okText, boolean cancelable) {
        showDialog(title, msg, cancelText, okText, cancelable);
    }

    /**
     * A dialog with one button per text: the first calls onclickBtn1, the others close it.
     */
    public void showBtnDialog(String[] buttons) {
        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < buttons.length; i++) {
            Button button = new Button(this);
            button.setText(buttons[i]);
            // Only the button at index 0 has an action.
            final boolean first = i == 0;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so the callback may open another dialog.
                    dialog.dismiss();
                    if (first) {
                        onclickBtn1();
                    }
                }
            });
            layout.addView(button);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    public void onclickBtn1() {
    }

    /**
     * A "+1" shown above the view for a moment.
     */
    public void showPopupWindow(View view) {
        TextView text = new TextView(this);
        text.setText("+1");
        text.setTextColor(getResources().getColor(R.color.skin_text_red));
        final PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A drop-down sits under the view; a y offset of −2 × height lifts it to one view height
        // above the view's top. For a view 40 px tall, the offset is −80.
        popup.showAsDropDown(view, 0, -2 * view.getHeight());
        // The Handler is made on the UI thread, so the popup is dismissed there after 800 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.dismiss();
            }
        }, 800);
    }

    public void onConfirm() {
    }

    public void onCancel() {
    }

    /**
     * Shows the points just earned, then calls the listener.
     */
    public void showScoreDialog(int score, final OnAnimationEndListener listener) {
        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        TextView view = new TextView(this);
        view.setText(getString(R.string.score_add, score));
        view.setTextAppearance(this, android.R.style.TextAppearance_Large);
        dialog.setContentView(view);
        dialog.show();
        // The listener runs only after the dialog is dismissed, 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (listener != null) {
                    listener.onEnd();
                }
            }
        }, 1500);
    }

    public static interface OnAnimationEndListener {
        void onEnd();
    }

    /**
     * Points given for sharing outside the app.
     */
    public void onEventMainThread(ShareEvent event) {
        // Shown only while the screen is in front and for a positive score.
        if (isActivity && event.getEventType() == ShareEvent.EventType.SHARE_ISJUST_SCORE && event.getScore() > 0) {
            showScoreDialog(event.getScore(), null);
        }
    }

    public void showInput(EditText edit) {
        edit.requestFocus();
        manager.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hiddenInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token and nothing to hide.
        if (focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Logs the message and appends it to the app's log file.
     */
    public void showAndSaveLog(String tag, String msg, boolean upload) {
        Log.i(tag, msg);
        // The local time of the device; Locale.CHINA keeps the digits ASCII.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try {
            // Append mode to log.txt in the app's private files; the file is opened and closed on
            // each call.
            FileWriter writer = new FileWriter(getFileStreamPath("log.txt"), true);
            writer.write(time + " " + tag + ": " + msg + "\n");
            writer.close();
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told.
            Log.e(tag, "log not saved", e);
        }
    }

    /**
     * 退出应用
     */
    public void finishActivity() {
        finish();
    }
}
