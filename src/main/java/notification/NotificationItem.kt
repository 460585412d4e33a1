/*
 * Holds one notification summary with a Joda-Time date; no field may be null.
 */
package notification

import org.joda.time.DateTime

/**
 * This is not a data class, so two items are equal only if they are the same instance.
 */
class NotificationItem(
    val id: Int,
    val title: String,
    val message: String,
    val date: DateTime
)
