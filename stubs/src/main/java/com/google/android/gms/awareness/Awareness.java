// Stand-in for com.google.android.gms.awareness.Awareness of play-services-awareness, which is not
// on the build's class path. Only the members the app calls are here.
package com.google.android.gms.awareness;

import android.content.Context;

public final class Awareness {
    private Awareness() {
    }

    public static FenceClient getFenceClient(Context context) {
        return new FenceClient(context);
    }
}
