// Stand-in for com.google.android.gms.awareness.FenceClient of play-services-awareness, which is
// not on the build's class path. Only the members the app calls are here.
package com.google.android.gms.awareness;

import android.content.Context;

import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FenceClient {
    FenceClient(Context context) {
    }

    /**
     * Without the Awareness API no fence can be registered or removed, so the task fails.
     */
    public Task<Void> updateFences(FenceUpdateRequest request) {
        return Tasks.forException(new UnsupportedOperationException("Awareness API is not available"));
    }
}
