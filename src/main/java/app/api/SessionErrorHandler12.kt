/*
 * Emits any error as a Failure. For invalid-token, used-by-another-device or expired-session
 * causes, it first runs the token provider's onSessionExpired callback.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SessionErrorHandler12(private val authenticatedClient: AuthenticatedClient) {
    suspend fun handle(collector: FlowCollector<ApiResult<HttpBaseResponse>>, cause: Throwable) {
        if (
            cause is InvalidTokenException ||
            cause is UsedByAnotherDeviceException ||
            cause is ExpiredSessionException
        ) {
            // The callback runs on the main dispatcher, and handle suspends until it returns, so
            // it runs before the failure is emitted.
            withContext(Dispatchers.Main) {
                authenticatedClient
                    .authTokenProvider
                    .onSessionExpired
                    .invoke()
            }
        }
        // Every cause is emitted as a value rather than rethrown, whether or not it is
        // session-related.
        collector.emit(value = ApiResult.Failure(cause))
    }
}
