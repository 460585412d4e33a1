// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (the YouTube player
// library is not served here): only the members the app calls.
package com.google.android.youtube.player;

/** Whether the YouTube API service can be used on this device, and if not, why. */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID
}
