package com.melriro.mobile.android.welvelio

/**
 * Trip life cycle as the DriveManager and the recorder report it inside the SDK.
 */
interface InternalTripLifeCycleCallbacks {
    /**
     * A possible trip began and its recording starts.
     */
    fun recordingStarted()

    /**
     * The trip was validated.
     */
    fun tripStarted()

    /**
     * The recording ended; confirmedTrip is false when the trip was never validated.
     */
    fun tripStopped(confirmedTrip: Boolean)

    fun tripUpdated()
}
