/*
 * Runs as a foreground service that shows a trip-detection notification, built once from fixed
 * title, text and icon resources on the default channel. Each start command posts it under the
 * same id and returns START_STICKY, which asks the system to recreate the service after it is
 * killed. Binding is not supported.
 */
package com.cyrano.sense.managers.tripsdetection

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.services.onlia.sense.R
import com.cyrano.sense.managers.tripsdetection.NotificationFactory

class WelveLioService : Service() {

    companion object

    /**
     * Derived from the clock, so the id is in 1..10000, e.g. 1700000012345 ms gives 2346. It is
     * fixed per service instance.
     */
    private val notificationId = (System.currentTimeMillis() % 10000).toInt() + 1

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(notificationId, notification)

        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private val notification by lazy {
        NotificationFactory.buildNotification(
            applicationContext,
            R.string.notification_trip_detection_title,
            R.string.notification_trip_detection_text,
            R.drawable.ic_cyrano_logo_white,
            R.mipmap.ic_launcher,
            NotificationFactory.ChannelType.DEFAULT
        )
    }
}
