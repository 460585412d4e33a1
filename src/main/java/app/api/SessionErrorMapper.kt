package app.api

import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult

/**
 * Flow error handler: runs the session callback on the main thread for session errors,
 * then emits the error as a failure result.
 */
class SessionErrorMapper(
    private val actionProvider: AuthenticatedClient
) : suspend (FlowCollector<ApiResult<HttpBaseResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable
    ) {
        // Only the three session exceptions trigger the invalidation callback; any other cause
        // goes straight to the failure emit below.
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // The callback runs on the main dispatcher and is awaited, so it finishes before
                // the failure reaches the collector.
                withContext(Dispatchers.Main) { actionProvider.authTokenProvider.onSessionExpired.invoke() }
            }
            else -> Unit
        }
        // Emitted for every cause, so collectors always receive a failure result instead of a
        // rethrown exception.
        collector.emit(ApiResult.Failure(cause))
    }
}
