package app.deeplink

import android.content.Intent
import app.result2.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * The Firebase repository the use cases talk to: the ID token, the short invite links of groups
 * and the group id of an incoming dynamic link, all read through the Firebase data source.
 */
class RemoteRepository(
    private val firebaseRemoteDataSource: WebRepository,
) {

    /** The current user's ID token, refreshed from Firebase when [forceRefreshToken] is set. */
    suspend fun getIdToken(forceRefreshToken: Boolean = false): ApiResult<String> =
        firebaseRemoteDataSource.fetchIdToken(forceRefreshToken).await()

    suspend fun getShortLink(
        groupId: String,
        domainUriPrefix: String,
        iosBundleId: String,
    ): Flow<ApiResult<String>> = firebaseRemoteDataSource.buildShortLink(groupId, domainUriPrefix, iosBundleId)

    suspend fun getGroupId(deepLinkIntent: Intent): Flow<ApiResult<String>> =
        firebaseRemoteDataSource.resolveGroupLink(deepLinkIntent)
}
