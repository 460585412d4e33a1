/*
 * Pairs the network dependencies with an auth session for authorized requests.
 */
package app.api

import app.cyrano.api.AuthSession
import connectivity.NetworkDependencies

class AuthenticatedClient(
    val httpClient: NetworkDependencies,
    val authTokenProvider: AuthSession
)
