package com.melriro.mobile.android.welvelio;

import app.permissions.TelemetryRecord;

abstract class BaseRecord implements TelemetryRecord {

    protected int mRecordType;
    protected long mTimestamp;

    public BaseRecord() {
        super();
    }
    /**
     * Takes the record type and timestamp from the first two comma-separated fields, but only when
     * the payload has at least three.
     */
    protected BaseRecord(String payload) {
        String[] sampleDataArray = payload.split(",");
        if (sampleDataArray != null) {
            final int SAMPLE_PAYLOAD_MIN_COMPONENTS = 2;
            // For example "5,1000,9" gives type 5 and timestamp 1000, while "5,1000" leaves both
            // at 0. A non-numeric first or second field throws NumberFormatException.
            if (sampleDataArray.length > SAMPLE_PAYLOAD_MIN_COMPONENTS) {
                mRecordType = Integer.parseInt(sampleDataArray[0]);
                mTimestamp = Long.parseLong(sampleDataArray[1]);
            }
        }
    }

    @Override
    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    @Override
    public abstract int getRecordType();

    @Override
    public abstract String getPayload();
}
