package com.melriro.mobile.android.welvelio

import android.content.Context
import android.location.Location
import app.location.GeofenceProvider
import app.location.SavedLocation
import app.logging2.Logs

/**
 * Common location-related utilities
 */
object LocationUtility {
    /**
     * Preference key to use for the current parking location
     */
    private const val PARKING_PREF_KEY: String = "ims.sdk.parking.location"

    /**
     * Radius of the parking geofence
     */
    private const val PARKING_GEOFENCE_RADIUS: Float = 20f

    /**
     * ID of the parking geofence
     */
    private const val PARKING_GEOFENCE_ID = "DriveSync.PARKING"

    /**
     * ID of the test geofence which should enter
     */
    private const val TEST_GEOFENCE_ID = "DriveSync.TEST"

    /**
     * Log tag
     */
    private val LOG_TAG: String = com.melriro.mobile.android.welvelio.LocationUtility::class.java.simpleName

    /**
     * Set a geofence from the current location, which should enter immediately
     *
     * @param context Application context
     */
    @JvmStatic
    fun setImmediateGeofence(context: Context) {
        // With no last known location, no geofence is created and nothing is logged.
        val location: Location? = GeofenceProvider.getLocationUpdates().lastLocation
        location?.let {
            Logs.debug(LOG_TAG, "Set immediate geofence at lat=" + it.latitude + ", lon=" + it.longitude)
            // The enter transition with an immediate initial trigger makes the geofence fire right
            // away when the device is already inside the 20 m radius.
            GeofenceMonitor.createGeofenceRequest(null)
                .addGeofence(TEST_GEOFENCE_ID, it, PARKING_GEOFENCE_RADIUS, isEnter = true, triggerImmediately = true)
                .start(context, "Test geofence '$TEST_GEOFENCE_ID'")
        }
    }

    /**
     * Set a parking geofence at the current location
     *
     * @param context Application context
     */
    @Deprecated("Use the actual last location from the trip instead")
    @JvmStatic
    fun setParkingGeofence(context: Context) {
        // Does nothing, and leaves the saved parking location unchanged, when there is no last
        // known location.
        val location: Location? = GeofenceProvider.getLocationUpdates().lastLocation
        location?.let {
            setParkingGeofence(context, it)
        }
    }

    /**
     * Set a parking geofence at the current location
     *
     * @param context Application context
     * @param location The location at which to set the geofence
     */
    @JvmStatic
    fun setParkingGeofence(context: Context, location: Location?) {
        // Saved before the null check, so a null location clears the stored parking location
        // without creating a geofence.
        saveParkingLocation(context, location)
        location?.let {
            Logs.debug(LOG_TAG, "Set parking geofence at lat=" + it.latitude + ", lon=" + it.longitude)
            // Only the exit transition is requested, so the event fires when the device leaves the
            // 20 m parking radius.
            GeofenceMonitor.createGeofenceRequest(null)
                .addGeofence(PARKING_GEOFENCE_ID, it, PARKING_GEOFENCE_RADIUS, isEnter = false)
                .start(context, "Parking geofence '$PARKING_GEOFENCE_ID'")
        }
    }

    /**
     * Load the parking location from the preferences
     * @param context Application context
     * @return Parking location, or null if not found
     */
    @JvmStatic
    fun loadParkingLocation(context: Context): Location? {
        // A missing preference yields null; a stored value is parsed as SavedLocation JSON.
        val serialized: String? = ImsPreferences.getString(context, PARKING_PREF_KEY)
        var location: Location? = null
        serialized?.let {
            location = SavedLocation.fromJson(it).toLocation()
        }
        return location
    }

    /**
     * Save the parking location to the preferences
     * @param context Application context
     * @param location Parking location
     */
    @JvmStatic
    fun saveParkingLocation(context: Context, location: Location?) {
        // A null location stores a null value under the key, which loadParkingLocation then reads
        // back as no location.
        ImsPreferences.putString(context, PARKING_PREF_KEY, location?.let { SavedLocation.fromLocation(it).toJson() })
    }
}
