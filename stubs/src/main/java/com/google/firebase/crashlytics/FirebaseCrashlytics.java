// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics is not served here):
// only the members the app calls. What would go into a crash report goes to the Android log
// (tag "Crashlytics") instead.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";

    private static FirebaseCrashlytics instance;

    private String userId = "";

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "Non-fatal exception (user " + userId + ")", throwable);
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void setUserId(@Nullable String identifier) {
        userId = identifier == null ? "" : identifier;
    }
}
