/*
 * Exposes current connectivity and lets ConnectivityListener callbacks register and unregister.
 */
package connectivity

interface ConnectivityMonitor {
    fun isConnected(): Boolean
    fun addListener(listener: ConnectivityListener)
    fun removeListener(listener: ConnectivityListener)
}
