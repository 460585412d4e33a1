package app.notifications2

/**
 * A trip-end push: the id of the trip that ended, as sent.
 */
data class TripMessage(
    val tripId: String
)
