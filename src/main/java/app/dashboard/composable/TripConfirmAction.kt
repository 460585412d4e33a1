/*
 * Adapts the confirm callback into a no-argument action that passes this trip's id.
 */
package app.dashboard.composable

import model.TripItem

internal class TripConfirmAction(
    private val onConfirm: (Int) -> Unit,
    private val trip: TripItem
) : Function0<Unit> {
    override fun invoke() {
        onConfirm(trip.id)
    }
}
