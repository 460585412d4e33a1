/*
 * Adapts the delete callback into a no-argument action that passes this trip's id and summaryId.
 */
package app.dashboard.composable

import model.TripItem

internal class TripDeleteAction(
    private val onDelete: (Int, String) -> Unit,
    private val trip: TripItem
) : Function0<Unit> {
    override fun invoke() {
        onDelete(trip.id, trip.summaryId)
    }
}
