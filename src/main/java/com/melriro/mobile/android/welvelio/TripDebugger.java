package com.melriro.mobile.android.welvelio;

/**
 * Hooks invoked when a trip starts and stops.
 */
public interface TripDebugger {

    public void startTrip();

    public void stopTrip();
}
