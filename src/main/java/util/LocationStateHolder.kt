package util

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

/**
 * Builds the notification that tells the user location is off (or not allowed all the time), on
 * its own channel, created on first use from Android O on.
 */
object LocationStateHolder {

    private const val CHANNEL_ID = "location_state"

    fun buildNotification(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes textRes: Int,
        @DrawableRes smallIconRes: Int,
        @DrawableRes largeIconRes: Int,
        action: NotificationCompat.Action
    ): Notification {
        val title = context.getString(titleRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT))
            }
        }
        val text = context.getString(textRes)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSmallIcon(smallIconRes)
            .setLargeIcon(ContextCompat.getDrawable(context, largeIconRes)?.toBitmap())
            .setContentIntent(action.actionIntent)
            .addAction(action)
            .setAutoCancel(true)
            .build()
    }
}
