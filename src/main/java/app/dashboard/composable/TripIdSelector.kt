/*
 * Supplies each trip's id as its key in the lazy list of LatestTripsView.
 */
package app.dashboard.composable

import model.TripItem

internal object TripIdSelector : Function1<TripItem, Any> {
    override fun invoke(trip: TripItem): Any = trip.id
}
