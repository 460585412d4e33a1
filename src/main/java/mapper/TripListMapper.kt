/*
 * Converts trips into TripItem rows one for one and in the same order, copying ids, times,
 * distraction and stars, and turning the overall score into an Int rating.
 */
package mapper

import com.cyrano.core.data.model.dto.dashboard.triplogbook.Trip
import model.TripItem

class TripListMapper {
    fun map(mapFrom: List<Trip>): List<TripItem> {
        return mapFrom.map {
            TripItem(
                id = it.id,
                summaryId = it.summaryId,
                overallRating = it.overallScore.toInt(),
                isPendingForDriverSelection = it.pendingForDriverSelection.not(),
                tripStartDateTime = it.tripStartDateTime,
                tripEndDateTime = it.tripEndDateTime,
                remainingTime = it.remainingTime,
                distracted = it.distracted,
                stars = it.stars
            )
        }
    }
}
