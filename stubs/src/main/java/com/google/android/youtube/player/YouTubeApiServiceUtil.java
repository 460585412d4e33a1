// Stand-in for the YouTube Android Player API's YouTubeApiServiceUtil (the YouTube player library
// is not served here): only the members the app calls.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

public final class YouTubeApiServiceUtil {

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeApiServiceUtil() {
    }

    /**
     * SUCCESS when the YouTube app, which provides the API service, is installed and enabled;
     * SERVICE_DISABLED when it is installed but disabled; SERVICE_MISSING otherwise.
     */
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        try {
            boolean enabled = context.getPackageManager()
                    .getApplicationInfo(YOUTUBE_PACKAGE, 0).enabled;
            return enabled ? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
    }
}
