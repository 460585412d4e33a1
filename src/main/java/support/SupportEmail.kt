package support

/** An email to the support team that the screen hands to the user's mail app. */
data class SupportEmail(
    val email: String,
    val subject: String,
    val text: String
)
