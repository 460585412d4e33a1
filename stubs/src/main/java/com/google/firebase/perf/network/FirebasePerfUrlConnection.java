// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection of firebase-perf, which
// is not on the build's class path. Only the member the app calls is here.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /**
     * firebase-perf wraps the connection to time the request; without Performance Monitoring the
     * connection is handed back unchanged.
     */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
