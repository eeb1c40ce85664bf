/*
 * Sends an SMS code to the entered mobile number, then submits that code either to set a new
 * password or to bind the phone. The "type" extra chooses the flow, and any value other than 2
 * means the password reset. needPassword, smsCodeType and submit hold that choice, and a subclass
 * may override them. Results come back as SecurityEvent on the main thread, which closes the
 * progress dialog and either shows a message or leaves the screen.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bratalix.app.MainActivity;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.rpc.proto.SendSmsCodeType;
import com.bratalix.sdk.event.user.SecurityEvent;

/**
 * 获取手机验证码: with the code sent to the phone, "type" 0 sets a new password and "type" 2 binds
 * the phone to the account that just logged in.
 */
public class GetVerificationActivity extends BaseActivity {

    protected EditText et_mobile;
    protected EditText et_code;
    protected EditText et_password;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_get_verification);
        // A missing extra gives 0, the password-reset flow.
        type = getIntent().getIntExtra("type", 0);
        setTitle(getIntent().getStringExtra("title"));
        setLeftBack("", true, false);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        // On the phone-binding flow the field is hidden, and onClick also skips the empty-password
        // check.
        et_password.setVisibility(needPassword() ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    protected boolean needPassword() {
        return type != 2;
    }

    protected SendSmsCodeType smsCodeType() {
        return type == 2 ? SendSmsCodeType.UPDATE_MOBILE : SendSmsCodeType.FORGET_PASSWORD;
    }

    protected void submit(String mobile, String code, String password) {
        if (type == 2) {
            getService().getSecurityManager().updateMobile(mobile, code);
        } else {
            getService().getSecurityManager().setPassword(mobile, code, password);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String mobile = et_mobile.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // The password is not trimmed, unlike the number and the code, so leading and trailing
        // spaces stay part of it.
        String password = et_password.getText().toString();
        // Clicks from any other view end here, after the base onClick.
        if (v.getId() != R.id.btn_get_code && v.getId() != R.id.btn_submit) {
            return;
        }
        // Checks run in order. Both buttons need a number, but only submit needs a code and, on
        // the reset flow, a password. An empty code field therefore still lets "get code" send
        // one.
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.mobile_null));
        } else if (v.getId() == R.id.btn_get_code) {
            // No progress dialog is shown for sending a code; the event that answers it still
            // calls disProgressDialog.
            getService().getSecurityManager().sendVerifyCode(mobile, smsCodeType().getValue(), false);
        } else if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.code_null));
        } else if (needPassword() && TextUtils.isEmpty(password)) {
            showToast(getString(R.string.pwd_null));
        } else {
            // The dialog stays until a SecurityEvent arrives while the screen is active.
            showProgressDialog(mContext, "", true, null);
            submit(mobile, code, password);
        }
    }

    public void onEventMainThread(SecurityEvent event) {
        // Events that arrive while the screen is not active are ignored, and any open dialog
        // stays.
        if (!isActivity) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case SEND_VERIFY_CODE_SUCCESS:
                showToast(getString(R.string.code_sent));
                break;
            case SET_PASSWORD_SUCCESS:
                showToast(getString(R.string.password_reset));
                finish();
                break;
            case UPDATE_MOBILE_SUCCESS:
                // The login screen underneath closes too.
                sendBroadcast(new Intent("finish_login"));
                // After the phone is bound, the main screen opens in place of this flow.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            default:
                // Failures and any other event type show the event's message and keep the screen
                // open.
                showToast(event.getMsg());
                break;
        }
    }
}
