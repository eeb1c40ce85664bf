package com.bratalix.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.bratalix.app.base.BaseActivity;

/**
 * 主界面: the screen a logged-in user lands on. It closes when the login screen sends
 * "finish_main".
 */
public class MainActivity extends BaseActivity {

    /**
     * True once the account was logged in on another device.
     */
    public boolean isConflict;

    private final BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        registerReceiver(mFinishReceiver, new IntentFilter("finish_main"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mFinishReceiver);
        super.onDestroy();
    }
}
