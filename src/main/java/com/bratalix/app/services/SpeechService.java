package com.bratalix.app.services;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads out the card swipes while it is on: startSpeech starts the device's text-to-speech
 * engine, stopSpeech shuts it down.
 */
public class SpeechService implements TextToSpeech.OnInitListener {

    private final Context mContext;
    private TextToSpeech mTts;

    public SpeechService(Context context) {
        mContext = context;
    }

    public void startSpeech() {
        // Only one engine at a time; a second startSpeech while on does nothing.
        if (mTts == null) {
            mTts = new TextToSpeech(mContext, this);
        }
    }

    public void stopSpeech() {
        if (mTts != null) {
            mTts.shutdown();
            mTts = null;
        }
    }

    @Override
    public void onInit(int status) {
        // mTts is null when stopSpeech ran before the engine finished starting; then there is
        // nothing to set.
        if (status == TextToSpeech.SUCCESS && mTts != null) {
            mTts.setLanguage(Locale.CHINA);
        }
    }
}
