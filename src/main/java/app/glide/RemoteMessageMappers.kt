/*
 * Converts the data map of a Firebase RemoteMessage into the app's notification message types,
 * with one extension function per type. A key read with !! must be present, or the call throws
 * NullPointerException. Optional title and body keys fall back to an empty string.
 */
package app.glide

import app.notifications2.AlertMessage
import app.notifications2.CountMessage
import app.notifications2.NewsAndOffersNotification
import app.notifications2.NotificationMessage
import app.notifications2.TripMessage
import com.google.firebase.messaging.RemoteMessage
import app.notifications2.AuthEvent

fun RemoteMessage.toCountMessage(): CountMessage = CountMessage(
    key = this.data["count"]!!,
    message = if (this.data.containsKey("body")) this.data["body"]!! else ""
)

fun RemoteMessage.toAlertMessage(): AlertMessage = AlertMessage(
    title = if (this.data.containsKey("title")) this.data["title"]!! else "",
    body = if (this.data.containsKey("body")) this.data["body"]!! else ""
)

fun RemoteMessage.toNotificationMessage(): NotificationMessage = NotificationMessage(
    title = if (this.data.containsKey("title")) this.data["title"]!! else "",
    body = if (this.data.containsKey("body")) this.data["body"]!! else ""
)

/**
 * Unlike the other mappers, a missing badge key gives null instead of an empty string. A badgeId
 * that is not a decimal integer makes parseInt throw NumberFormatException.
 */
fun RemoteMessage.toBadgeMessage(): NewsAndOffersNotification = NewsAndOffersNotification(
    title = this.data["title"]!!,
    body = this.data["body"]!!,
    rewardId = if (this.data.containsKey("badgeId")) this.data["badgeId"]?.let { Integer.parseInt(it) } else null,
    rewardType = if (this.data.containsKey("badgeType")) this.data["badgeType"] else null
)

/**
 * Both event and authId are required keys.
 */
fun RemoteMessage.toTrackingEvent(): AuthEvent = AuthEvent(
    event = this.data["event"]!!,
    authId = this.data["authId"]!!
)

fun RemoteMessage.toTripMessage(): TripMessage = TripMessage(
    tripId = this.data["tripId"]!!
)
