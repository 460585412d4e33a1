package app.notifications2

/**
 * A plain push (a new perk): its title and body text.
 */
data class NotificationMessage(
    val title: String,
    val body: String
)
