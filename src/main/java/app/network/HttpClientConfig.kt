/*
 * Bundles a Ktor HttpClient with a connectivity monitor in one value.
 */
package app.network

import connectivity.ConnectivityMonitor
import io.ktor.client.HttpClient

class HttpClientConfig(
    val client: HttpClient,
    val connectivityManager: ConnectivityMonitor) {
}
