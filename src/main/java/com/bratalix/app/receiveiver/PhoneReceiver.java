/*
 * On any broadcast it gets, with no action check, sends a paus_audio broadcast whose isStop extra
 * is true.
 */
package com.bratalix.app.receiveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneReceiver extends BroadcastReceiver  {

    public PhoneReceiver(){
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentAudio = new Intent("paus_audio");
        intentAudio.putExtra("isStop", true);
        context.sendBroadcast(intentAudio);
    }
}
