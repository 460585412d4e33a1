package app.dashboard.composable

import app.data.trip.Trip2

/**
 * Passes the trip's id to the open callback for the trip this action was built with.
 */
internal class TripOpenAction(
    private val onOpen: (Int) -> Unit,
    private val trip: Trip2
) : Function0<Unit> {
    override fun invoke() {
        onOpen(trip.id)
    }
}
