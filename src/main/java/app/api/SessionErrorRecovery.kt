package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Error handler for a response flow: session-related failures first trigger the
 * recovery action on the main thread; every failure is then emitted as an error result.
 */
class SessionErrorRecovery(
    private val actionProvider: AuthenticatedClient
) : suspend (FlowCollector<ApiResult<HttpBaseResponse>>, Throwable) -> Unit {
    /**
     * Handles a failure from the response flow; the collector receives exactly one error result
     * per failure, session-related or not.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<HttpBaseResponse>>, exception: Throwable) {
        if (exception is InvalidTokenException || exception is UsedByAnotherDeviceException || exception is ExpiredSessionException) {
            // Recovery runs to completion on the main dispatcher before the error is emitted, so
            // collectors see the error only after recovery has finished.
            withContext(Dispatchers.Main) { SessionRecoveryAction(actionProvider) }
        }
        collector.emit(ApiResult.Failure(exception))
    }
}
