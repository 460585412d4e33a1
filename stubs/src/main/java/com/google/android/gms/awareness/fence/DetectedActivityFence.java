// Stand-in for com.google.android.gms.awareness.fence.DetectedActivityFence of
// play-services-awareness, which is not on the build's class path. Only the members the app calls
// are here.
package com.google.android.gms.awareness.fence;

public final class DetectedActivityFence {
    public static final int IN_VEHICLE = 0;

    private DetectedActivityFence() {
    }

    /**
     * True for a short time when the user starts one of the given activities.
     */
    public static AwarenessFence starting(int... activityTypes) {
        return new AwarenessFence("starting" + java.util.Arrays.toString(activityTypes));
    }
}
