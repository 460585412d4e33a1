/*
 * Produces a camera position off the main thread as a suspend function object; the caller invokes
 * it with a scope and awaits the Deferred.
 */
package app.map2

import com.google.android.gms.maps.model.CameraPosition
import com.cyrano.sense.map.models.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Builds a camera position on the default dispatcher, applying only the given values
internal class CameraAsync(
    private val tilt: Float?,
    private val bearing: Float?,
    private val zoom: Float?,
    private val fragment: RouteMapFragment,
    private val coordinate: Coordinates,
) : suspend (CoroutineScope) -> Deferred<CameraPosition> {

    override suspend fun invoke(scope: CoroutineScope): Deferred<CameraPosition> =
        scope.async(Dispatchers.Default) {
            val builder: CameraPosition.Builder = CameraPosition.builder()

            // A null tilt, bearing or zoom leaves the builder's default for that value.
            tilt?.let {
                builder.tilt(it)
            }

            bearing?.let {
                builder.bearing(it)
            }

            zoom?.let {
                // The given zoom is passed through fragment.zoomFractionFor rather than applied as
                // given.
                builder.zoom(fragment.zoomFractionFor(it))
            }

            // Unlike the optional values, the target is always set from the coordinate.
            builder.target(fragment.latLngOf(coordinate))
            builder.build()
        }
}
