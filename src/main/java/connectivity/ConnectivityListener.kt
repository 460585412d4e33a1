/*
 * Callback interface taking a single boolean for the new connectivity state.
 */
package connectivity

interface ConnectivityListener {
    fun onConnectivityChanged(isConnected: Boolean)
}
