/*
 * Runs the token provider's session-expired callback when invoked.
 */
package app.api

class CallbackRunner(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke() {
        authenticatedClient.authTokenProvider.onSessionExpired.invoke()
    }
}
