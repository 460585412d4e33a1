/*
 * Bundles a connectivity monitor, an HttpError-to-Exception mapper, and a Ktor HttpClient.
 */
package connectivity

import com.cyrano.core.data.network.HttpError

import io.ktor.client.HttpClient

interface NetworkDependencies {
    val monitor: ConnectivityMonitor
    val errorMapper: (HttpError) -> Exception
    val httpClient: HttpClient
}
