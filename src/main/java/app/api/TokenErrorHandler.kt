/*
 * Tells the auth token provider that the current session has expired.
 */
package app.api

internal fun tokenErrorHandler(authenticatedClient: AuthenticatedClient) {
    authenticatedClient.authTokenProvider.onSessionExpired()
}
