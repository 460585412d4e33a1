package model

import com.cyrano.core.data.model.common.CyranoDateTime

/**
 * One trip of the trip log book as the list shows it: overallRating is the whole-number score,
 * remainingTime and stars are null when the backend sent none.
 */
data class TripItem(
    val id: Int,
    val summaryId: String,
    val overallRating: Int,
    val isPendingForDriverSelection: Boolean,
    val tripStartDateTime: CyranoDateTime,
    val tripEndDateTime: CyranoDateTime,
    val remainingTime: Long?,
    val distracted: Boolean,
    val stars: Int?
)
