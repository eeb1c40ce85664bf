package com.bratalix.app;

import android.os.Bundle;

import com.bratalix.app.activity.GetVerificationActivity;
import com.bratalix.rpc.proto.SendSmsCodeType;
import com.bratalix.sdk.event.register.RegisterEvent;

/**
 * 注册: a new phone, its code and a password. The account is logged in, and the login screen
 * this returns to goes on with it.
 */
public class RegisterActivity extends GetVerificationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.register));
    }

    @Override
    protected boolean needPassword() {
        return true;
    }

    @Override
    protected SendSmsCodeType smsCodeType() {
        return SendSmsCodeType.REGISTER;
    }

    @Override
    protected void submit(String mobile, String code, String password) {
        getService().getRegisterManager().register(mobile, code, password);
    }

    /**
     * Success closes this screen and REGISTER_FAILED shows its message. Any other register event
     * only closes the progress dialog.
     */
    public void onEventMainThread(RegisterEvent event) {
        disProgressDialog();
        if (event.getEventType() == RegisterEvent.EventType.REGISTER_SUCCESS) {
            finish();
        } else if (event.getEventType() == RegisterEvent.EventType.REGISTER_FAILED) {
            showToast(event.getMsg());
        }
    }
}
