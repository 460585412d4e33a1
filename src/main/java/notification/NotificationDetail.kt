/*
 * Holds one notification's display content; only title and caption may be null.
 */
package notification

/**
 * The private id still counts in the generated equals and hashCode.
 */
data class NotificationDetail(
    private val id: Int,
    val title: String?,
    val caption: String?,
    val imageUrl: String,
    val htmlText: String
)
