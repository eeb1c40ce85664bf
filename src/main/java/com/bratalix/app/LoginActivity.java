/*
 * Login screen that fills in the saved user name, styles its logo and buttons by
 * BratalixApp.VersionType, and enables the login button only while both fields hold text. A login
 * click sends the credentials to the login manager, and the result comes back through the
 * LoginEvent handler. On success that handler saves the user's flags and name to preferences,
 * refreshes contacts and children, and moves on to the main screen or the phone-binding screen;
 * for VersionType 0 it first asks for the child and lets the ChildEvent handler choose the next
 * screen. Intent extras can open the screen with a conflict or removal dialog, whose confirm
 * button may log in again with the stored password. A "finish_login" broadcast closes the screen.
 */
package com.bratalix.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.activity.AddSexActivity;
import com.bratalix.app.activity.GetVerificationActivity;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.services.EducAudioService;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.util.ViewUtils;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.entity.UserChild;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.user.ChildEvent;
import com.bratalix.sdk.event.user.LoginEvent;
import com.bratalix.sdk.facade.CoreService;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 初始界面,登录和注册页面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Used as the log tag when FinishReceiver records that it closed this screen.
     */
    public static final String TAG = LoginActivity.class.getSimpleName();

    private View view;

    private EditText et_username;
    private EditText et_password;

    private Button btn_login;// 登录按钮
    private Button btn_active;// 激活按钮

    /**
     * Keeps the password read by the last login click; the login call itself reads the field text
     * again.
     */
    private String password;
    private TextView tv_forget_password;
    private TextView tv_find_password;
    private ImageView iv_login_logo;
    /**
     * This default is overwritten in initView by the "msg" extra, which is null when the launching
     * intent has no such extra; it is the text of the conflict dialog.
     */
    private String msg = "登录状态已失效，请重新登录";
    /**
     * Both flags come from intent extras in initView; isRemove also stops onConfirm from logging
     * in again.
     */
    boolean isConflict;
    boolean isRemove;
    private TextView tv_kefu_tel;
    private TextView tv_choose_host;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it can close this screen only while
     * it exists.
     */
    private FinishReceiver receiver;
    private TextView tv_show_register_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.layout_login, null);
        setContentView(view);

        // The guide page is opened only when the flag is on, its preference is still false and
        // VersionType is 0; this screen is not finished, so it stays underneath the guide.
        if (SysConstants.isShowguidePage) {
            if (!PreferenceUtils.getPrefBoolean(mContext, SysConstants.guidePage, false) && BratalixApp.VersionType == 0) {
                // 跳转到引导页
                startActivity(new Intent(this, GuidePageActivity.class));
            }
        }
        // initView may show the conflict or removal dialog and broadcast "finish_main", so it runs
        // after the content view is set.
        initView();

        receiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter("finish_login");
        // Any sender of the "finish_login" action closes this screen through FinishReceiver.
        registerReceiver(receiver, filter);

        // 停止音乐
        stopService(new Intent(this, EducAudioService.class));
    }

    /**
     * 初始化View控件和布局
     */
    private void initView() {

        tv_kefu_tel = (TextView) findViewById(R.id.tv_kefu_tel);
        tv_kefu_tel.setOnClickListener(this);
        // The number is formatted into the label; the click handler for this view dials the same
        // number.
        tv_kefu_tel.setText(String.format("微家园客服:%s", "400-000-0000"));

        tv_choose_host = (TextView) findViewById(R.id.tv_choose_host);
        tv_choose_host.setOnClickListener(this);

        iv_login_logo = (ImageView) findViewById(R.id.iv_login_logo);

        // Values of VersionType outside 0 to 3 leave the logo from the layout unchanged.
        if (BratalixApp.VersionType == 0) {
            iv_login_logo.setImageResource(R.drawable.login_logo_p);
        } else if (BratalixApp.VersionType == 1) {
            iv_login_logo.setImageResource(R.drawable.login_logo_t);
        } else if (BratalixApp.VersionType == 2) {
            iv_login_logo.setImageResource(R.drawable.login_logo_k);
        } else if (BratalixApp.VersionType == 3) {
            iv_login_logo.setImageResource(R.drawable.login_logo_g);
        }

        // 找回密码按钮
        tv_forget_password = (TextView) findViewById(R.id.tv_forget_password);
        tv_forget_password.setOnClickListener(this);
        tv_find_password = (TextView) findViewById(R.id.tv_find_password);
        tv_find_password.setOnClickListener(this);

        tv_show_register_hint = (TextView) findViewById(R.id.tv_show_register_hint);

        // VersionType 2 shows tv_forget_password and the register hint, and every other value
        // shows tv_find_password instead; both views open the same reset-password screen in
        // onClick.
        if (BratalixApp.VersionType != 2) {
            tv_forget_password.setVisibility(View.GONE);
            tv_find_password.setVisibility(View.VISIBLE);
            tv_show_register_hint.setVisibility(View.GONE);
        } else {
            tv_forget_password.setVisibility(View.VISIBLE);
            tv_find_password.setVisibility(View.GONE);

            if (BratalixApp.VersionType == 3) {
                tv_show_register_hint.setVisibility(View.GONE);
            } else {
                tv_show_register_hint.setVisibility(View.VISIBLE);
            }
        }

        et_username = (EditText) findViewById(R.id.et_username);
        // The user name saved after the last successful login, or empty on first use.
        String name = PreferenceUtils.getPrefString(mContext, SysConstants.userName, "");
        et_username.setText(name);

        et_password = (EditText) findViewById(R.id.et_password);

        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);

        btn_active = (Button) findViewById(R.id.btn_active);
        btn_active.setOnClickListener(this);

        // Per-version styling of both buttons; VersionType 3 hides the activate button, so
        // registration cannot be started from this screen in that version.
        if (BratalixApp.VersionType == 0) {
            btn_login.setBackgroundResource(R.drawable.btn_login_bg_blue_selector);
            btn_active.setBackgroundResource(R.drawable.login_blue_bold_selector);
            btn_active.setTextColor(getResources().getColor(R.color.skin_text_blue));
            Drawable img_off = getResources().getDrawable(R.drawable.arrow_right_blue);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        } else if (BratalixApp.VersionType == 1) {
            btn_login.setBackgroundResource(R.drawable.btn_login_bg_pink_selector);
            btn_active.setBackgroundResource(R.drawable.login_pink_bold_selector);
            btn_active.setTextColor(getResources().getColor(R.color.skin_text_pink));
            Drawable img_off = getResources().getDrawable(R.drawable.arrow_right_pink);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        } else if (BratalixApp.VersionType == 2) {
            btn_login.setBackgroundResource(R.drawable.btn_login_bg_red_selector);
            btn_active.setBackgroundResource(R.drawable.login_red_bold_selector);
            btn_active.setTextColor(getResources().getColor(R.color.skin_text_red));
            Drawable img_off = getResources().getDrawable(R.drawable.arrow_right_pink);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        } else if (BratalixApp.VersionType == 3) {
            btn_login.setBackgroundResource(R.drawable.btn_login_bg_green_selector);
            btn_active.setVisibility(View.GONE);
            Drawable img_off = getResources().getDrawable(R.drawable.arrow_right_pink);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        }

        // Sets the starting state from the prefilled name and the empty password; the text colour
        // is white in both branches, so only clickability changes.
        if (TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_username.getText().toString())) {
            btn_login.setTextColor(getResources().getColor(R.color.white));
            btn_login.setClickable(false);
        } else {
            btn_login.setClickable(true);
            btn_login.setTextColor(getResources().getColor(R.color.white));
        }

        // Each watcher checks both fields, so editing either one sets the same rule: clickable
        // only when name and password are both non-empty.
        et_username.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_username.getText().toString())) {
                    btn_login.setTextColor(getResources().getColor(R.color.white));
                    btn_login.setClickable(false);

                } else {
                    btn_login.setClickable(true);
                    btn_login.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_username.getText().toString())) {
                    btn_login.setTextColor(getResources().getColor(R.color.white));
                    btn_login.setClickable(false);
                } else {
                    btn_login.setClickable(true);
                    btn_login.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        // Extras set by whoever started this screen after the session ended.
        Intent intent = this.getIntent();
        isConflict = intent.getBooleanExtra("isConflict", false);
        msg = intent.getStringExtra("msg");
        isRemove = intent.getBooleanExtra("isRemove", false);
        // A conflict shows a dialog with exit and re-login buttons, whose confirm leads to
        // onConfirm, and broadcasts "finish_main" so the main screen closes.
        if (isConflict) {
            showDialog(null, msg, "退出", "重新登录", false);
            sendBroadcast(new Intent("finish_main"));
        }
        // A removal shows a single-button dialog whose text depends on VersionType; because
        // isRemove is true, confirming it does not log in again.
        if (isRemove) {
            if (BratalixApp.VersionType == 0) {
                showDialog(null, getResources().getString(R.string.user_remove), "", "确定", false);
            } else {
                showDialog(null, getResources().getString(R.string.user_kickoff), "", "确定", false);
            }
            sendBroadcast(new Intent("finish_main"));
        }
    }

    /**
     * Confirming the dialog reads the saved user name, asks the login manager for the password
     * stored for it and logs in again; the result arrives in the LoginEvent handler. With no saved
     * name nothing happens.
     */
    @Override
    public void onConfirm() {
        super.onConfirm();
        if (!isRemove) {
            String userMob = PreferenceUtils.getPrefString(mContext, SysConstants.userName, "");
            if (!TextUtils.isEmpty(userMob)) {
                // 使用保存的密码重新登录
                showProgressDialog(mContext, "", true, null);
                String userPwd = getService().getLoginManager().getPassword(userMob);
                if (!TextUtils.isEmpty(userPwd)) {
                    getService().getLoginManager().login(userMob, userPwd);
                } else {
                    showToast("登录已失效,请手动登录");
                }
            }
        }
    }

    /**
     * The progress dialog is dismissed before the isActivity check, so it goes away even when the
     * event is then ignored.
     */
    public void onEventMainThread(LoginEvent event) {
        // 取消等待框
        disProgressDialog();
        // isActivity is set to true in onResume; events that arrive while it is false are dropped.
        if (!isActivity) {
            return;
        }

        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                // On success the department table is cleared and the user's level, score and VIP
                // and reward flags are cached in preferences for other screens.
                UserDbHelper.getInstance().deleteAllDepartment();// 登录成功后删除部门表所有数据
                PreferenceUtils.setPrefInt(mContext, SysConstants.user_level, event.getUser().getLevel());
                PreferenceUtils.setPrefInt(mContext, SysConstants.user_bean, event.getUser().getDeployScore());
                PreferenceUtils.setPrefBoolean(mContext, SysConstants.is_vip, event.getUser().isVip());
                PreferenceUtils.setPrefBoolean(mContext, SysConstants.has_reward, event.getUser().isHasReward());
                PreferenceUtils.setPrefBoolean(mContext, SysConstants.has_new_reward, event.getUser().isHasNewReward());
                // The name saved is the current field text, which prefills the field next time and
                // is the name onConfirm uses to log in again.
                PreferenceUtils.setPrefString(mContext, SysConstants.userName, et_username.getText().toString());
                // 获取幼儿园通道
                if (BratalixApp.VersionType == 3) {
                    // Only VersionType 3 fetches the garden list at login.
                    getService().getGroupManager().getGardenList(true);
                }

                // Contacts are synced for every successful login, before the user is checked.
                getService().getContactManager().syncContact();

                // The current user is read from the login manager here. The child refresh on the
                // next step is skipped when there is no current user.
                user = getService().getLoginManager().getCurrentUser();

                // 从服务器重新获取本地孩子列表中每个孩子的信息
                if (user != null) {
                    // Each child stored locally for this user gets a request for fresh data from
                    // the server.
                    List<UserChild> userChildList = UserDbHelper.getInstance().getUserChildList(user.getUserId());
                    for (UserChild userChild : userChildList) {
                        getService().getUserManager().requestUserInfoFromServer(userChild.getChildId());
                    }
                }

                // For an active user, VersionType 0 requests the child and waits for ChildEvent,
                // while other versions open the main screen at once and finish this one.
                if (user != null && user.isActive()) {
                    if (BratalixApp.VersionType == 0) {
                        CoreService.getInstance().getUserManager().getChild();
                    } else {
                        // 跳转到MainActivity
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // An inactive user goes to phone binding with type 2; this screen is not
                    // finished, so Back returns here.
                    if (user != null) { // 跳转到绑定手机号页
                        Intent intent = new Intent(mContext, GetVerificationActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("title", "绑定手机号");
                        startActivity(intent);
                    }
                }
                break;

            // Each failure case only shows the message carried by the event, and the screen stays
            // open for another try.
            case LOGIN_NO_SUCH_USER:
            case LOGIN_FAILED_UNKNOWN_REASON:
                showToast(event.getMsg());
                break;
            case LOGIN_AUTH_FAILED:
                showToast(event.getMsg());
                break;
            case KICK_OFF:
                showToast(event.getMsg());
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 获取孩子结果
     * 
     * @param event 获取孩子的事件
     */
    public void onEventMainThread(ChildEvent event) {

        // Events are ignored unless the screen has been resumed; a child result drives navigation
        // only after the VersionType 0 login path requested it.
        if (!isActivity) {
            return;
        }

        switch (event.getEvent()) {

            case GET_CHILD_SUCCESS:
                User childUser = event.getChild();
                Intent intent = null;
                // The sex-selection screen opens only when the child exists, has no gender and is
                // activated; every other result goes to the main screen, and this screen finishes
                // either way.
                if (childUser != null && childUser.getGender() == null && childUser.getActivated()) { // 孩子未设置性别
                    intent = new Intent(mContext, AddSexActivity.class);
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
                startActivity(intent);
                finish();
                break;

            case GET_CHILD_FAILED:
                // On failure the screen stays open and only shows the message.
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActivity is set first so the event replayed below is not dropped by the check in its
        // handler.
        isActivity = true;
        // A registration or activation on the screen above posts its login sticky for this one.
        LoginEvent loginEvent = EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        // Removing the sticky event consumes it, so a later resume does not handle the same login
        // a second time.
        if (loginEvent != null) {
            onEventMainThread(loginEvent);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each clickable view is told apart by its id, and only one branch runs per click.
        if (v.getId() == R.id.tv_choose_host) {
            // 跳转到服务器切换
            startActivity(new Intent(mContext, HostPreferenceActivity.class));

        } else if (v.getId() == R.id.tv_kefu_tel) {
            // ACTION_CALL dials at once rather than opening the dialler.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.btn_login) { // 登录
            String userName = et_username.getText().toString();
            password = et_password.getText().toString();
            // The name is checked before the password, so with both empty only the name message is
            // shown.
            if (TextUtils.isEmpty(userName)) {
                showToast(getResources().getString(R.string.name_null));
            } else if (TextUtils.isEmpty(password)) {
                showToast(getResources().getString(R.string.pwd_null));
            } else {
                // The progress dialog is shown before the isFirstClick check; the login request is
                // sent only when that check returns true.
                showProgressDialog(mContext, "", true, null);
                if (ViewUtils.isFirstClick()) {
                    getService().getLoginManager().login(et_username.getText().toString(), et_password.getText().toString());
                }
            }
        } else if (v.getId() == R.id.tv_forget_password) { // 点击进入获取手机验证码页
            // Type 0 opens the verification screen in password-reset mode.
            Intent intent = new Intent(this, GetVerificationActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("title", "重置密码");
            startActivity(intent);
            hiddenInput(this); // 隐藏键盘
        } else if (v.getId() == R.id.btn_active) {
            // 点击进入注册页面
            if (BratalixApp.VersionType != 2) {
                // VersionType 2 opens ActiveActivity and every other version opens
                // RegisterActivity; the keyboard is hidden after either screen is started.
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
                hiddenInput(this); // 隐藏键盘
            } else {
                startActivity(new Intent(getApplicationContext(), ActiveActivity.class));
                hiddenInput(this); // 隐藏键盘
            }
        } else if (v.getId() == R.id.tv_find_password) { // 找回密码
            Intent intent = new Intent(this, GetVerificationActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("title", "重置密码");
            startActivity(intent);
            hiddenInput(this); // 隐藏键盘
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back calls finishActivity and returns true, so the default Back handling does not
            // run.
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter only admits "finish_login".
            if (intent.getAction().equals("finish_login")) {
                showAndSaveLog(TAG, "FinishReceiver", false);
                finish();
            }
        }
    }

}
