// Stand-in for Firebase Performance Monitoring's FirebasePerfOkHttpClient (firebase-perf is not
// served here): only the members the app calls, without the network trace.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    /** Enqueues the call; the real class also records a network request trace for it. */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
