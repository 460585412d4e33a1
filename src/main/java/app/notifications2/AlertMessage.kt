package app.notifications2

/**
 * An insurance alert push: its title and body text.
 */
data class AlertMessage(
    val title: String,
    val body: String
)
