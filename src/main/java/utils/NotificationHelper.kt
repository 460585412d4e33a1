package utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.services.onlia.sense.R

/**
 * The notification channels of trip detection and the notifications posted on them.
 */
object NotificationHelper {

    /** Channel of the notifications about detected trips. */
    const val TRIP_CHANNEL_ID = "trips"

    /** Channel of the ongoing notification shown while a trip is recorded. */
    const val RECORDING_CHANNEL_ID = "trip_recording"

    enum class Priority(val value: Int) {
        DEFAULT(NotificationCompat.PRIORITY_DEFAULT)
    }

    @JvmStatic
    fun createTripChannel(context: Context) {
        createChannel(
            context,
            TRIP_CHANNEL_ID,
            R.string.notification_channel_trips_name,
            R.string.notification_channel_trips_description,
            NotificationManager.IMPORTANCE_DEFAULT
        )
    }

    @JvmStatic
    fun createRecordingChannel(context: Context) {
        createChannel(
            context,
            RECORDING_CHANNEL_ID,
            R.string.notification_channel_recording_name,
            R.string.notification_channel_recording_description,
            NotificationManager.IMPORTANCE_LOW
        )
    }

    /**
     * A notification on the trip channel with the given texts and icons; the large icon may be any
     * drawable, a vector too.
     */
    @JvmStatic
    fun createNotification(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes textRes: Int,
        @DrawableRes smallIconRes: Int,
        @DrawableRes largeIconRes: Int,
        priority: Priority
    ): Notification {
        val builder = NotificationCompat.Builder(context, TRIP_CHANNEL_ID)
            .setContentTitle(context.getString(titleRes))
            .setContentText(context.getString(textRes))
            .setSmallIcon(smallIconRes)
            .setPriority(priority.value)
        ContextCompat.getDrawable(context, largeIconRes)?.let { builder.setLargeIcon(it.toBitmap()) }
        return builder.build()
    }

    private fun createChannel(
        context: Context,
        id: String,
        @StringRes nameRes: Int,
        @StringRes descriptionRes: Int,
        importance: Int
    ) {
        // Channels exist from Android O on; before that the priority of each notification counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, context.getString(nameRes), importance).apply {
            description = context.getString(descriptionRes)
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}
