/*
 * Turns a request failure into an ApiResult.Failure on the collector. When the error is an invalid
 * token, use on another device or an expired session, it first notifies the token provider.
 */
package app.api

import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import app.result2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PolicyDocumentsErrorHandler(
        private val authenticatedClient: AuthenticatedClient,
) {

    suspend fun handle(collector: FlowCollector<ApiResult<HttpBaseResponse>>, exception: Throwable) {
        when (exception) {
            is InvalidTokenException, is UsedByAnotherDeviceException, is ExpiredSessionException -> {
                // The callback runs on the main dispatcher. The handler suspends until it returns,
                // so the failure is emitted afterwards.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired()
                }
            }
            else -> {}
        }

        // Emitted for every exception, authentication-related or not.
        collector.emit(ApiResult.Failure(exception))
    }

}
