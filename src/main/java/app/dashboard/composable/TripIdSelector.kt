package app.dashboard.composable

import app.data.trip.Trip2

/**
 * Gives each trip its id as the LazyRow item key; ids must be unique within the list.
 */
internal object TripIdSelector : Function1<Trip2, Any> {
    override fun invoke(trip: Trip2): Any = trip.id
}
