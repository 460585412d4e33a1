/*
 * Forwards to the token provider's session-expired callback; the given scope is not used.
 */
package app.api

import kotlinx.coroutines.CoroutineScope

class ScopedCallbackAction(
    private val authenticatedClient: AuthenticatedClient,
) {

    suspend fun invoke(scope: CoroutineScope) {
        authenticatedClient.authTokenProvider.onSessionExpired.invoke()
    }
}
