/*
 * Turns a failure into an emitted Failure result. When the cause is an invalid-token,
 * used-by-another-device or expired-session exception, it first notifies the token provider's
 * onSessionExpired callback.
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

internal class SessionErrorHandler8(private val authenticatedClient: AuthenticatedClient) {
    suspend fun handle(collector: FlowCollector<ApiResult<HttpBaseResponse>>, cause: Throwable) {
        if (cause is InvalidTokenException ||
            cause is UsedByAnotherDeviceException ||
            cause is ExpiredSessionException
        ) {
            // The callback runs on the Main dispatcher, and the emission below waits until it
            // returns.
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired.invoke()
            }
        }
        // Every cause, whether session-related or not, is emitted as a Failure and is not
        // rethrown.
        collector.emit(ApiResult.Failure(cause))
    }
}
