package app.cyrano.api

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper
import com.google.firebase.auth.FirebaseAuth

/**
 * The session of the app's request flows: the "Bearer "-prefixed Firebase ID token of the signed-in
 * user, or an empty token when there is none (no user, or the token could not be had). An expired
 * session signs the user out.
 */
class FirebaseAuthSession(
    private val tokenHelper: AuthorizationTokenHelper,
    private val firebaseAuth: FirebaseAuth,
) : AuthSession {

    override suspend fun fetchToken(): String =
        try {
            tokenHelper.getBearerToken(false).blockingGet()
        } catch (e: Exception) {
            ""
        }

    override val onSessionExpired: () -> Unit = { firebaseAuth.signOut() }
}
