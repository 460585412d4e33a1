/*
 * Data holder for a news-and-offers notification with an optional reward.
 */
package app.notifications2

data class NewsAndOffersNotification(
    val title: String,
    val body: String,
    val rewardId: Int?,
    val rewardType: String?
) {

    companion object
}
