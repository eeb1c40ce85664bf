package com.bratalix.app;

import android.os.Bundle;

import com.bratalix.app.activity.GetVerificationActivity;
import com.bratalix.rpc.proto.SendSmsCodeType;
import com.bratalix.sdk.event.user.LoginEvent;

/**
 * 激活: an invited account's phone, its code and a new password. The account is logged in, and
 * the login screen this returns to goes on with it.
 */
public class ActiveActivity extends GetVerificationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.active));
    }

    @Override
    protected boolean needPassword() {
        return true;
    }

    @Override
    protected SendSmsCodeType smsCodeType() {
        return SendSmsCodeType.ACTIVATE;
    }

    @Override
    protected void submit(String mobile, String code, String password) {
        getService().getLoginManager().activeUser(mobile, code, password);
    }

    /**
     * Success closes this screen; any other login event shows its message instead. The progress
     * dialog closes in both cases.
     */
    public void onEventMainThread(LoginEvent event) {
        disProgressDialog();
        if (event.getEvent() == LoginEvent.EventType.LOGIN_SUCCESS) {
            finish();
        } else {
            showToast(event.getMsg());
        }
    }
}
