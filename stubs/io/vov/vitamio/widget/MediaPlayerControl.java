package io.vov.vitamio.widget;

/**
 * Stand-in for the Vitamio player-control interface (no registry serves it). The app names it
 * only as the parameter type of MediaControllerListener.setMediaPlayerControl, which nothing
 * implements or calls, so it has no members.
 */
public interface MediaPlayerControl {
}
