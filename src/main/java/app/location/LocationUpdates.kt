package app.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.flow.SharedFlow

/**
 * Subclasses supply the flow; lastLocation is shared state they may update.
 */
abstract class LocationUpdates {
    companion object {
        private val TAG = LocationUpdates::class.java.simpleName
    }

    // Last stored location.
    var lastLocation: Location? = null

    /**
     * Starts listening to location updates.
     *
     * @param context The context used to request location updates.
     * @param request The location request data object that specifies things like update intervals and accuracy.
     * @return An observable object that notifies client if something is changed.
     */
    abstract fun subscribeToLocationUpdates(context: Context, request: LocationRequest? = null): SharedFlow<Location>
}
