package app.deeplink

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException

/**
 * Hands out the signed-in user's Firebase ID token. When there is no session any more (no user
 * signed in), [onSessionExpired] is run so the app can send the user back to sign-in, and the
 * token is empty; any other failure also gives an empty token.
 */
class SessionTokenProvider(
    private val firebaseWebService: DeepLinkRepository,
    private val onSessionExpired: () -> Unit,
) {

    suspend fun fetchToken(forceRefreshToken: Boolean = false): String {
        return when (val result = firebaseWebService.fetchIdToken(forceRefreshToken).await()) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> {
                if (result.exception == ExpiredSessionException) {
                    onSessionExpired()
                }
                ""
            }
            is ApiResult.Empty -> ""
        }
    }
}
