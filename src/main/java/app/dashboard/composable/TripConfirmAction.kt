package app.dashboard.composable

import app.data.trip.Trip2

/**
 * Passes the trip's id to the confirm callback for the trip this action was built with.
 */
internal class TripConfirmAction(
    private val onConfirm: (Int) -> Unit,
    private val trip: Trip2
) : Function0<Unit> {
    override fun invoke() {
        onConfirm(trip.id)
    }
}
