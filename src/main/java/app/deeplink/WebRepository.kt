package app.deeplink

import android.content.Intent
import app.debug.DebugPreferences
import app.result2.ApiResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow

/**
 * The Firebase data source: hands each call to the Firebase web service ([DeepLinkRepository]).
 * While the developer switch "use an invalid token" is on, the ID token it hands out is replaced
 * by an invalid one, so the backend's expired-session path can be tried.
 */
class WebRepository(
    private val debugPreferences: DebugPreferences,
    private val firebaseWebService: DeepLinkRepository,
) {

    suspend fun fetchIdToken(forceRefreshToken: Boolean = false): CompletableDeferred<out ApiResult<String>> {
        val result = firebaseWebService.fetchIdToken(forceRefreshToken)
        if (debugPreferences.shouldUseInvalidToken()) {
            val token = result.await()
            if (token is ApiResult.Success) {
                return CompletableDeferred(ApiResult.Success(INVALID_TOKEN))
            }
        }
        return result
    }

    suspend fun buildShortLink(
        groupId: String,
        domainUriPrefix: String,
        iosBundleId: String,
    ): Flow<ApiResult<String>> = firebaseWebService.buildShortLink(groupId, domainUriPrefix, iosBundleId)

    suspend fun resolveGroupLink(deepLinkIntent: Intent): Flow<ApiResult<String>> =
        firebaseWebService.resolveGroupLink(deepLinkIntent)

    private companion object {
        const val INVALID_TOKEN = "invalid-token"
    }
}
