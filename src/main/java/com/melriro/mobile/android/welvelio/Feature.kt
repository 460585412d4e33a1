/*
 * Named capabilities: three kinds of monitor and two validation checks.
 */
package com.melriro.mobile.android.welvelio

enum class Feature {
    FEATURE_ACTIVITY_MONITOR,
    FEATURE_GEOFENCE_MONITOR,
    FEATURE_AWARENESS_API_MONITOR,
    FEATURE_PHONE_VALIDATION,
    FEATURE_DEVICE_VALIDATION
}
