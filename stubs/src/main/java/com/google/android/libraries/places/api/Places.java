// Stand-in for the Places SDK's Places entry point (the Places SDK for Android is not served here):
// only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Places {

    private static volatile boolean initialized;

    private Places() {
    }

    /** Marks the SDK as initialized; this stand-in keeps no key. */
    public static synchronized void initialize(@NonNull Context context, @NonNull String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
