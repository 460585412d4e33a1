// Stand-in for com.google.android.gms.awareness.fence.FenceUpdateRequest of
// play-services-awareness, which is not on the build's class path. Only the members the app calls
// are here.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FenceUpdateRequest {
    private final List<String> operations;

    private FenceUpdateRequest(List<String> operations) {
        this.operations = operations;
    }

    @Override
    public String toString() {
        return "FenceUpdateRequest" + operations;
    }

    public static class Builder {
        private final List<String> operations = new ArrayList<>();

        public Builder addFence(String fenceKey, AwarenessFence fence, PendingIntent pendingIntent) {
            operations.add("add " + fenceKey + "=" + fence);
            return this;
        }

        public Builder removeFence(String fenceKey) {
            operations.add("remove " + fenceKey);
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(Collections.unmodifiableList(new ArrayList<>(operations)));
        }
    }
}
