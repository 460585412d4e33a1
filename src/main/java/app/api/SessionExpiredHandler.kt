/*
 * When invoked, calls the auth token provider's onSessionExpired callback and keeps no state.
 */
package app.api

internal class SessionExpiredHandler(private val authenticatedClient: AuthenticatedClient) {

    suspend operator fun invoke() {
        with(authenticatedClient.authTokenProvider) {
            onSessionExpired.invoke()
        }
    }

}
