package com.bratalix.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the media screens play audio in; the login screen stops it.
 */
public class EducAudioService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
