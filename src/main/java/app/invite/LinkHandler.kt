package app.invite

import android.content.Intent
import app.deeplink.RemoteRepository
import app.result2.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * Reads the group id out of an incoming invite (dynamic) link: Success with the id, Empty when the
 * link names no group, Failure when the link cannot be read.
 */
class LinkHandler(
    private val firebaseRepository: RemoteRepository,
) {
    suspend fun handleIntent(intent: Intent): Flow<ApiResult<String>> =
        firebaseRepository.getGroupId(intent)
}
