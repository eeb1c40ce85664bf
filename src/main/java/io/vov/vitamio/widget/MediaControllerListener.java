/*
 * Declares what a playback controller widget must offer: showing and hiding itself, binding a
 * player control, and reacting to buffering, preparation and completion events.
 */
package io.vov.vitamio.widget;

import io.vov.vitamio.MediaPlayer;

public interface MediaControllerListener {

    void hide();

    boolean isShowing();

    void setEnabled(final boolean enabled);

    void setMediaPlayerControl(final MediaPlayerControl ctrl);

    void show();

    void show(final int timeout);

    void setFileName(String argName);

    void bufferingStart();

    void bufferingChange(int percent);

    void bufferingEnd();

    void onCompletion(MediaPlayer mp);

    void onPrepared();


}
