/*
 * Adapts the open callback into a no-argument action that passes this trip's id.
 */
package app.dashboard.composable

import model.TripItem

internal class TripOpenAction(
    private val onOpen: (Int) -> Unit,
    private val trip: TripItem
) : Function0<Unit> {
    override fun invoke() {
        onOpen(trip.id)
    }
}
