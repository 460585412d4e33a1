package events

import app.callbacks.ResultCallback2

/**
 * One row of the notification inbox, with its date already formatted for display; a tap on the
 * row is reported to onItemClicked with the row itself.
 */
data class ResultEvent(
    val onItemClicked: ResultCallback2,
    val notificationId: Int,
    val title: String,
    val message: String,
    val date: String,
    val isUnread: Boolean
)
