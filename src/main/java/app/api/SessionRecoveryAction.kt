/*
 * Passes a session-expiry notice to the client's token provider.
 */
package app.api

internal suspend fun SessionRecoveryAction(client: AuthenticatedClient) { client.authTokenProvider.onSessionExpired() }
