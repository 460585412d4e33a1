package com.cyrano.sense.managers.tripsdetection

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat

/**
 * Builds the ongoing notifications of the trip detection services.
 */
object NotificationFactory {

    /**
     * Notification channels; each is created on first use from Android O on.
     */
    enum class ChannelType(val channelId: String, val importance: Int) {
        DEFAULT("trip_detection", NotificationManager.IMPORTANCE_LOW)
    }

    fun buildNotification(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes textRes: Int,
        @DrawableRes smallIconRes: Int,
        @DrawableRes largeIconRes: Int,
        channelType: ChannelType
    ): Notification {
        val title = context.getString(titleRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(channelType.channelId) == null) {
                manager.createNotificationChannel(NotificationChannel(channelType.channelId, title, channelType.importance))
            }
        }
        return NotificationCompat.Builder(context, channelType.channelId)
            .setContentTitle(title)
            .setContentText(context.getString(textRes))
            .setSmallIcon(smallIconRes)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIconRes))
            .setOngoing(true)
            .build()
    }
}
