/*
 * Computes map bounds off the main thread as a suspend function object, so a caller invokes it
 * with a scope and awaits the returned Deferred.
 */
package app.map2

import com.google.android.gms.maps.model.LatLngBounds
import com.cyrano.sense.map.models.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Builds the bounds enclosing all coordinates on the default dispatcher
internal class BoundsAsync(
    private val coordinateList: List<Coordinates>,
    private val fragment: RouteMapFragment,
) : suspend (CoroutineScope) -> Deferred<LatLngBounds> {

    override suspend fun invoke(scope: CoroutineScope): Deferred<LatLngBounds> =
        scope.async(Dispatchers.Default) {
            val builder: LatLngBounds.Builder = LatLngBounds.builder()
            coordinateList.forEach { coordinate ->
                builder.include(fragment.latLngOf(coordinate))
            }

            // LatLngBounds.Builder.build throws if nothing was included, so an empty list fails
            // the Deferred when it is awaited.
            builder.build()
        }
}
