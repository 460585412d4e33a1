package app.notifications2

/**
 * The addressing of a push: its event name and the auth id (Firebase uid) of the account it is
 * meant for, as sent.
 */
data class AuthEvent(
    val event: String,
    val authId: String
)
