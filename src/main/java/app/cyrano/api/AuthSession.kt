package app.cyrano.api

/**
 * Supplies the bearer token for requests; an empty token means no session is available.
 */
interface AuthSession {
    suspend fun fetchToken(): String

    val onSessionExpired: () -> Unit
}
