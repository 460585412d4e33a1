/*
 * Describes one event on a trip: time, position and type are required, and every other detail
 * defaults to null.
 */
package app.data.trip

import com.cyrano.sense.map.models.Coordinates
import org.joda.time.DateTime

data class TripDetailEvent(
        val created: DateTime,
        val position: Coordinates,
        val heading: Double? = null,
        val acceleration: Double? = null,
        val eventType: String,
        val severityLevel: String? = null,
        val secondsOfDriving: Int? = null,
        val speed: Double? = null,
        val geometry: List<Coordinates>? = null,
) {
    /**
     * An empty companion allows companion extension functions.
     */
    companion object
}
