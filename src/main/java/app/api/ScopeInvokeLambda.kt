/*
 * Runs the auth token provider's session-expired callback on the caller's dispatcher.
 */
package app.api

private suspend fun scopeInvokeLambda(
    authenticatedClient: AuthenticatedClient,
) {
    authenticatedClient.authTokenProvider.onSessionExpired.invoke()
}
