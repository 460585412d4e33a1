/*
 * Watches whether device location is switched on and pushes each change to registered listeners.
 * isLocationEnabled reads the state from LocationManager on every access. The broadcast receiver
 * is active only while listeners exist; on a providers-changed broadcast it reads that state once
 * and hands the value to each listener.
 */
package location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

class LocationMonitor(private val context: Context) : LocationProviderMonitor {

    /**
     * Whether this list is empty decides whether the receiver is registered, so it should change
     * only through addListener and removeListener.
     */
    private val listeners = ArrayList<LocationProviderMonitor.LocationStateListener>()

    // Tells every listener the current location state when the providers change
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null)
                // The action constant is used as a regex pattern, and matches requires the whole
                // action string to fit it.
                if (Regex(LocationManager.PROVIDERS_CHANGED_ACTION).matches(action)) {
                    val enabled = isLocationEnabled
                    // Iterating a copy lets a listener remove itself inside the callback without
                    // disturbing the loop.
                    for (listener in listeners.toList())
                        listener.onLocationStateChanged(enabled)
                }
        }
    }

    override val isLocationEnabled: Boolean
        get() {
            val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
            // If no LocationManager is available, location counts as disabled.
            return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)
        }

    // The receiver is registered only while at least one listener exists
    override fun addListener(listener: LocationProviderMonitor.LocationStateListener) {
        if (listeners.isEmpty()) {
            context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        }
        // Duplicates are kept: a listener added twice is called twice per change and must be
        // removed twice before the receiver is unregistered.
        listeners.add(listener)
    }

    override fun removeListener(listener: LocationProviderMonitor.LocationStateListener) {
        val removed = listeners.remove(listener)
        // Removing a listener that was never added returns false, so unregisterReceiver is never
        // called without a matching registration.
        if (removed && listeners.isEmpty()) {
            context.unregisterReceiver(receiver)
        }
    }
}
