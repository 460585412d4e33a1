package com.melriro.mobile.android.welvelio

import android.app.Notification

/**
 * A factory for trip notifications.
 */
interface TripNotificationFactory {
    /**
     * Produces the notification to be shown when a trip has been started.
     *
     * @return A Notification to display.
     */
    fun getTripStartedNotification(): Notification

    /**
     * Produces the notification to be shown when a trip has been started and is being recorded.
     *
     * @return A Notification to display.
     */
    fun getTripRecordingStartedNotification(): Notification
}
