/*
 * Passes an incoming Intent to the deep-link repository to resolve a group link, and returns its
 * ApiResult flow unchanged.
 */
package app.stream

import android.content.Intent
import app.deeplink.DeepLinkRepository
import app.result2.ApiResult
import kotlinx.coroutines.flow.Flow

class HandleIntentUseCase(
    private val repository: DeepLinkRepository
) {
    suspend fun handleIntent(intent: Intent): Flow<ApiResult<String>> = 
        repository.resolveGroupLink(intent)
}
