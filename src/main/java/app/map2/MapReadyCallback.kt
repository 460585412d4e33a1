/*
 * Bridges the map's ready callback to a suspended coroutine, resuming it with the map once the map
 * is ready.
 */
package app.map2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MapReadyCallback(
    private val continuation: Continuation<GoogleMap>,
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}
