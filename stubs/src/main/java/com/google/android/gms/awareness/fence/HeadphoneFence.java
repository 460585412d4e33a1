// Stand-in for com.google.android.gms.awareness.fence.HeadphoneFence of play-services-awareness,
// which is not on the build's class path. Only the members the app calls are here.
package com.google.android.gms.awareness.fence;

public final class HeadphoneFence {
    private HeadphoneFence() {
    }

    /**
     * True for a short time when headphones are plugged in.
     */
    public static AwarenessFence pluggingIn() {
        return new AwarenessFence("headphonePluggingIn");
    }
}
