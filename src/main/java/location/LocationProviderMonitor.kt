/*
 * Contract for reading whether location is on and for subscribing to changes in it.
 */
package location

interface LocationProviderMonitor {
    interface LocationStateListener {
        fun onLocationStateChanged(enabled: Boolean)
    }

    fun addListener(listener: LocationStateListener)

    fun removeListener(listener: LocationStateListener)

    val isLocationEnabled: Boolean
}
