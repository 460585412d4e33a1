package com.melriro.mobile.android.welvelio;

class Constants {

    /**
     * -999 is the marker for "no value" in each numeric type; compare against these constants
     * rather than zero.
     */
    public static final float INVALID_FLOAT_VALUE = -999.0f;
    public static final long INVALID_LONG_VALUE = -999l;
    public static final int INVALID_INT_VALUE = -999;

    public static final String TAG = "Geofencing";
    /**
     * Geofence radius in meters; the valid threshold of 50 is half of it.
     */
    public static final float GEOFENCE_RADIUS_IN_METERS = 100;
    public static final float GEOFENCE_VALID_THRESHOLD = 50;
    public static final int REQUEST_PERMISSION_ID = 1337;

    /**
     * Every intent extra key below is built by appending a suffix to this prefix, so changing it
     * renames all of them together.
     */
    public static final String KEY_PREFIX = "com.melriro.telematics.geofencing.KEY";

    /**
     * The Intent extra prefix for geofence detection transition type.
     */
    public static final String KEY_TRANSITION_TYPE = KEY_PREFIX + "_TRANSITION_TYPE";
    /**
     * The Intent extra prefix for geofence detection latitude.
     */
    public static final String KEY_LATITUDE = KEY_PREFIX + "_LATITUDE";
    /**
     * The Intent extra prefix for geofence detection longitude.
     */
    public static final String KEY_LONGITUDE = KEY_PREFIX + "_LONGITUDE";
    /**
     * The Intent extra prefix for geofence detection radius.
     */
    public static final String KEY_RADIUS = KEY_PREFIX + "_RADIUS";
    /**
     * The Intent extra prefix for geofence detection expiration duration.
     */
    public static final String KEY_EXPIRATION_DURATION = KEY_PREFIX + "_EXPIRATION_DURATION";
}
