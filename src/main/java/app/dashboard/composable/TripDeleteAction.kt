package app.dashboard.composable

import app.data.trip.Trip2

/**
 * Passes the trip's id and reference to the delete callback for the trip this action was built
 * with.
 */
internal class TripDeleteAction(
    private val onDelete: (Int, String) -> Unit,
    private val trip: Trip2
) : Function0<Unit> {
    override fun invoke() {
        onDelete(trip.id, trip.reference)
    }
}
