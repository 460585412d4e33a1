package push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.di.singleton.Router.TargetScreen
import com.cyrano.sense.pushnotifications.NotificationActivity
import com.cyrano.sense.utils.StringOrRes
import com.services.onlia.sense.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds the notifications of push messages. A tap opens NotificationActivity, which routes to the
 * target screen with the extras and tracks the analytics event.
 */
object NotificationBuilder {

    /** The channel of push messages; the push settings screen reads whether it is switched off. */
    const val CHANNEL_ID = "Cyrano Notifications"

    enum class NotificationPriority(val value: Int, val importance: Int) {
        DEFAULT(NotificationCompat.PRIORITY_DEFAULT, NotificationManager.IMPORTANCE_DEFAULT)
    }

    /** Seeded from the clock, so ids stay distinct from those of earlier runs of the app. */
    private val lastNotificationId = AtomicInteger((System.currentTimeMillis() / 1000 % Int.MAX_VALUE).toInt())

    private val lastRequestCode = AtomicInteger(0)

    /** A new id on every call, so a notification never replaces an earlier one. */
    @JvmStatic
    fun notificationId(): Int = lastNotificationId.incrementAndGet()

    /** A notification about the wallet; its text expands, as perk texts run long. */
    @JvmStatic
    fun buildWalletNotification(
        context: Context,
        title: StringOrRes,
        text: StringOrRes,
        @DrawableRes smallIcon: Int,
        @DrawableRes largeIcon: Int,
        targetScreen: TargetScreen,
        extras: Bundle?,
        analyticsEvent: String?,
        priority: NotificationPriority
    ): Notification {
        val content = text.resolve(context)
        return builder(context, title, content, smallIcon, largeIcon, targetScreen, extras, analyticsEvent, priority)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .build()
    }

    /** A notification with a title and one line of text. */
    @JvmStatic
    fun buildDefaultNotification(
        context: Context,
        title: StringOrRes,
        text: StringOrRes,
        @DrawableRes smallIcon: Int,
        @DrawableRes largeIcon: Int,
        targetScreen: TargetScreen,
        extras: Bundle?,
        analyticsEvent: String?,
        priority: NotificationPriority
    ): Notification =
        builder(context, title, text.resolve(context), smallIcon, largeIcon, targetScreen, extras, analyticsEvent, priority)
            .build()

    private fun builder(
        context: Context,
        title: StringOrRes,
        text: String?,
        @DrawableRes smallIcon: Int,
        @DrawableRes largeIcon: Int,
        targetScreen: TargetScreen,
        extras: Bundle?,
        analyticsEvent: String?,
        priority: NotificationPriority
    ): NotificationCompat.Builder {
        createChannel(context, priority)
        val intent = Intent(context, NotificationActivity::class.java)
        NotificationActivity.launch(intent, targetScreen, extras, analyticsEvent)
        // A request code of its own per notification, so each keeps its own extras.
        val contentIntent = PendingIntent.getActivity(
            context,
            lastRequestCode.incrementAndGet(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title.resolve(context))
            .setContentText(text)
            .setSmallIcon(smallIcon)
            .setPriority(priority.value)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
        // Drawn at the size of a notification's large icon (a drawable may have no size of its own).
        val iconWidth = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val iconHeight = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        ContextCompat.getDrawable(context, largeIcon)?.let { builder.setLargeIcon(it.toBitmap(iconWidth, iconHeight)) }
        return builder
    }

    private fun createChannel(context: Context, priority: NotificationPriority) {
        // Channels exist from Android O on; before that the priority of each notification counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_push_name), priority.importance)
            )
        }
    }
}
