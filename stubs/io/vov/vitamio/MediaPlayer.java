package io.vov.vitamio;

/**
 * Stand-in for the Vitamio media player (no registry serves it). The app names it only as the
 * parameter type of MediaControllerListener.onCompletion, which nothing implements or calls, so
 * it has no members.
 */
public class MediaPlayer {
}
