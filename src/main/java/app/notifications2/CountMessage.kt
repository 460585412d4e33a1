package app.notifications2

/**
 * A push that reports a count (a new badge): the count it carries and its body text.
 */
data class CountMessage(
    val key: String,
    val message: String
)
