package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * One authorized call: sends [request] with the session of [authClient] each time the flow from
 * [fetch] is collected.
 */
interface ApiFetcher<T> {
    val authClient: AuthenticatedClient
    val request: ApiRequest

    suspend fun fetch(): Flow<ApiResult<T>>
}
