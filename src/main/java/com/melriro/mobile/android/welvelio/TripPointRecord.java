package com.melriro.mobile.android.welvelio;

import android.location.Location;

import java.util.Locale;

import app.clock.SystemTimeSource;

/**
 * Record holding one location; the timestamp is taken from the system time source when it is
 * built, not from the location.
 */
class TripPointRecord extends BaseRecord {

    private final Location mLocation;

    public TripPointRecord(Location loc) {
        setTimestamp(SystemTimeSource.getInstance().currentTimeMillis());
        mLocation = loc;
        mRecordType = 131;
    }

    /**
     * The record type becomes the given accuracy band instead of 131, so Trip treats it as a plain
     * record.
     */
    public TripPointRecord(Location loc, int AccuracyBand) {
        setTimestamp(SystemTimeSource.getInstance().currentTimeMillis());
        mLocation = loc;
        mRecordType = AccuracyBand;
    }

    public Location getLocation() {
        return mLocation;
    }

    @Override
    public int getRecordType() {
        return mRecordType;
    }

    @Override
    public String getPayload() {
        // Speed goes from m/s to km/h via 3.6, e.g. 10 m/s becomes 36.0; accuracy is written twice
        // and the fourth field is always 1.
        return String.format(Locale.US, "%.6f,%.6f,%.1f,1,%.1f,%.1f,%.1f,%.1f",
                mLocation.getLatitude(),
                mLocation.getLongitude(),
                mLocation.getBearing(),
                mLocation.getAccuracy(),
                mLocation.getSpeed() * 3.6,
                mLocation.getAltitude(),
                mLocation.getAccuracy());
    }
}
