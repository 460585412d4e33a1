package app.network

import com.cyrano.core.data.network.HttpError
import connectivity.ConnectivityMonitor
import connectivity.NetworkDependencies
import io.ktor.client.HttpClient

/**
 * What the authorized request flows need from the network side: the Ktor client (its base URL is
 * set where the client is built), the connectivity check done before each request, and the mapping
 * of backend errors to the app's exceptions (see app.api.HttpErrorMapper).
 */
class ApiClient(
    override val httpClient: HttpClient,
    override val monitor: ConnectivityMonitor,
    override val errorMapper: (HttpError) -> Exception
) : NetworkDependencies
