package app.model

/**
 * One link of a RewardLink: the backend's id (a string), the text to show and the address.
 */
data class RewardUrl(
    val id: String,
    val urlText: String,
    val url: String
)
