package app.cyrano.api

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper

/**
 * The session of the app's request flows: the "Bearer "-prefixed Firebase ID token of the signed-in
 * user, or an empty token when there is none (no user, or the token could not be had). An expired
 * session runs [onSessionExpired], which ends it as a screen's session error does.
 */
class FirebaseAuthSession(
    private val tokenHelper: AuthorizationTokenHelper,
    override val onSessionExpired: () -> Unit,
) : AuthSession {

    override suspend fun fetchToken(): String =
        try {
            tokenHelper.getBearerToken(false).blockingGet()
        } catch (e: Exception) {
            ""
        }
}
