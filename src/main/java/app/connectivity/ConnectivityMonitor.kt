/*
 * Forwards Android network-callback changes in internet capability to registered
 * ConnectivityListeners. The system callback is registered only while at least one listener
 * exists. Both callbacks compare against lastConnected, so a listener hears only changes.
 * isConnected answers on demand from the active network.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import connectivity.ConnectivityListener

class ConnectivityMonitor(private val connectivityManager: ConnectivityManager) : ConnectivityManager.NetworkCallback(), connectivity.ConnectivityMonitor {

    /**
     * The state is saved before notifying so later callbacks compare against it. Listeners run on
     * a copy taken under the lock, so a listener that adds or removes listeners does not alter the
     * list being looped over.
     */
    private fun dispatchConnectivity(isConnected: Boolean) {
        lastConnected = isConnected
        for (listener in synchronized(listeners) { listeners.toList() }) {
            listener.onConnectivityChanged(isConnected)
        }
    }

    private val listeners: MutableList<ConnectivityListener>
    /**
     * Null until the first dispatch, so the first capability callback is reported whether it is
     * true or false.
     */
    private var lastConnected: Boolean?

    init {
        listeners = ArrayList()
        lastConnected = null
    }

    private fun registerCallback() {
        val networkRequest = NetworkRequest.Builder()
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    override fun addListener(listener: ConnectivityListener) {
        synchronized(listeners) {
            // The callback is registered only when the list goes from empty to non-empty, so one
            // registration serves all listeners.
            if (listeners.isEmpty()) {
                registerCallback()
            }
            listeners.add(listener)
        }
    }

    override fun isConnected(): Boolean {
        // A missing active network or missing capabilities both give false.
        return connectivityManager.activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
    }

    override fun removeListener(listener: ConnectivityListener) {
        synchronized(listeners) {
            listeners.remove(listener)
            if (listeners.isEmpty()) {
                unregisterCallback()
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        if (connected != lastConnected) {
            dispatchConnectivity(connected)
        }
    }

    override fun onLost(network: Network) {
        // Another network may still be active, so losing this one reports disconnection only when
        // the active-network check also fails.
        val connected = isConnected()

        if (!connected && connected != lastConnected) {
            dispatchConnectivity(false)
        }
    }

    private fun unregisterCallback() {
        connectivityManager.unregisterNetworkCallback(this)
    }
}
