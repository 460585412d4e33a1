package com.melriro.mobile.android.welvelio;

import android.annotation.SuppressLint;
import android.location.Location;

import androidx.annotation.VisibleForTesting;

import com.melriro.mobile.android.common.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import app.permissions.TelemetryRecord;

/**
 * Collects a trip's telemetry records and keeps running distance, radius and start/end time as
 * records are added.
 */
public class Trip {
    private static final Logger log = LogKt.getLog();

    private final Object mLock = new Object();

    public enum TransportMode {driver, passenger}

    TransportMode mTransportMode = TransportMode.driver;
    private final ArrayList<TelemetryRecord> mRecords = new ArrayList<>(); // Main list of trip records
    private TripPointRecord mFirstTripPointRecord;
    private TripPointRecord mLastTripPointRecord;
   double mTotalDistance = 0;
    double mRadiusDistance = 0;
    private long mStartTime;
    private long mEndTime;

    public int status;
    public String mTripId;
    public String mUserId;

    @VisibleForTesting
    protected Trip() {
        // Only used for testing
    }

    /**
     * Adds the straight-line distance from the previous trip point only when that previous point
     * reported a positive speed, so stationary jitter does not count.
     */
    private void updateDistance(final TripPointRecord tpr) {
        if (mLastTripPointRecord != null && mLastTripPointRecord.getLocation().getSpeed() > 0) {
            mTotalDistance += mLastTripPointRecord.getLocation().distanceTo(tpr.getLocation());
        }
        mLastTripPointRecord = tpr;
    }

    /**
     * Adds a telemetry record to this Trip.
     * @param record A new {@link TelemetryRecord}.
     */
    public void addRecord(TelemetryRecord record) {
       // Only the list itself is guarded; the distance, radius and time fields below are updated
       // outside the lock.
       synchronized (mLock) {
            mRecords.add(record);
        }
        // Only type-131 trip points feed distance and radius; a TripPointRecord built with another
        // accuracy band is stored but not measured.
        if (record.getRecordType() == 131 && (record instanceof TripPointRecord)) {
            if (mFirstTripPointRecord == null)
                mFirstTripPointRecord = (TripPointRecord)record;
            updateDistance((TripPointRecord) record);
            checkRadiusOfGPSPoints();
        }
        // End time tracks the largest timestamp seen, start time the smallest non-zero one, so
        // records may arrive out of order.
        if (mEndTime == 0 || record.getTimestamp() > mEndTime)
            mEndTime = record.getTimestamp();
        // A zero timestamp never becomes the start time, but it can set the end time while the end
        // time is still zero.
        if (record.getTimestamp() != 0 &&(mStartTime == 0 || record.getTimestamp() < mStartTime))
            mStartTime = record.getTimestamp();
    }


    /**
     * Stores the straight-line distance between the first and latest trip point, ignoring the path
     * taken between them.
     */
    public void checkRadiusOfGPSPoints(){

       log.i("Checking radius of starting point for 100m");
       Location initialPoint = new Location("");
       Location finalPoint = new Location("");
       if(mFirstTripPointRecord!=null) {
           initialPoint.setLatitude(mFirstTripPointRecord.getLocation().getLatitude());
           initialPoint.setLongitude(mFirstTripPointRecord.getLocation().getLongitude());

           if(mLastTripPointRecord!=null) {
               finalPoint.setLatitude(mLastTripPointRecord.getLocation().getLatitude());
               finalPoint.setLongitude(mLastTripPointRecord.getLocation().getLongitude());
               mRadiusDistance = initialPoint.distanceTo(finalPoint);

               if (getRadiusDistance() < 100) {
                   log.i("Checking radius of starting point for 100m");

                   log.i("Checking " + getRadiusDistance());
               }
           }
       }
   }


    /**
     * Drops trip points (types 131 and 13) stamped at or before the given time; other record types
     * are kept.
     */
    public void deleteInaccurateStartEntries(long endTimeOfRadiusPointCheck){
        ArrayList<TelemetryRecord> recordTobeRemoved = new ArrayList<>();

        if(mRecords != null){
            for(TelemetryRecord record : mRecords){
                // Records are collected first and removed afterwards because removing inside the
                // for-each loop would throw ConcurrentModificationException.
                if((record.getRecordType() == 131 || record.getRecordType() == 13) && record.getTimestamp() <= endTimeOfRadiusPointCheck){
                    recordTobeRemoved.add(record);
                }
            }
            mRecords.removeAll(recordTobeRemoved);
        }
    }

    /**
     * Delivers all records of a certain type in this trip
     */
    public ArrayList<TelemetryRecord> getRecords(int ofType) {
        ArrayList<TelemetryRecord> ret = new ArrayList<>();
        ArrayList<TelemetryRecord> yeDulce;
        synchronized (mLock) {
            yeDulce = new ArrayList<>(mRecords);
        }
        if (yeDulce.size() > 0) {
            for (TelemetryRecord rec : yeDulce) {
                if (rec.getRecordType() == ofType) {
                    ret.add(rec);
                }
            }
        }
        return ret;
    }

    /**
     * Serialises this trip to CSV, always formatted with the US locale.
     *
     * @return String containing the CSV data.
     */
    @SuppressLint("DefaultLocale")
    public String toCsvString() {
        StringBuilder strBuffer = new StringBuilder();
        for (TelemetryRecord record : mRecords) {
            String csv = record.getPayload();

            if (csv == null || csv.length() <= 0) {
                csv = String.format(Locale.US, "%d,%d\n", record.getRecordType(), record.getTimestamp());
            } else if (record.getTimestamp() != 0) {
                csv = String.format(Locale.US, "%d,%d,%s\n", record.getRecordType(), record.getTimestamp(), csv);
            } else {
                csv = String.format(Locale.US, "%d,%s\n", record.getRecordType(), csv);
            }
            strBuffer.append(csv);
        }
        return strBuffer.toString();
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public ArrayList<TelemetryRecord> getRecords() {
        return mRecords;
    }

    public double getDistance() {
        return mTotalDistance;
    }

    /**
     * If no record had a non-zero timestamp, start stays 0 and this returns the end time itself.
     */
    public long getDuration() {
        return mEndTime - mStartTime;
    }

    @VisibleForTesting
    protected TripPointRecord getFirstTripPointRecord() {
        return mFirstTripPointRecord;
    }

    public ArrayList<TelemetryRecord> getPoints() {
        return getRecords(131);
    }


    public double getRadiusDistance() {
        return mRadiusDistance;
    }

    public TransportMode getTransportMode() {
        return mTransportMode;
    }

    public long getTripEndTime() {
        return mEndTime;
    }


    public String getTripId() {
        return mTripId;
    }

    public long getTripStartTime() {
        return mStartTime;
    }


    public String getUserId() {
        return mUserId;
    }

    public void setTransportMode(TransportMode transportMode) {
        this.mTransportMode = transportMode;
    }

    public void setTripId(String tripId) {
        mTripId = tripId;
    }


    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * Sort trip records
     */
    public void sort() {
        Collections.sort(mRecords, new Comparator<TelemetryRecord>() {
            @Override
            public int compare(TelemetryRecord r1, TelemetryRecord r2) {
                if (r1.getTimestamp() < r2.getTimestamp()) {
                    return -1;
                } else if (r1.getTimestamp() > r2.getTimestamp()){
                    return 1;
                } else if (r1.getRecordType() < r2.getRecordType()) {
                    return -1;
                } else if (r1.getRecordType() > r2.getRecordType()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }
}
