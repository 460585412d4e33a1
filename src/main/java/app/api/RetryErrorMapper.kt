/*
 * Acts as a catch handler for HttpBaseResponse flows: the error is always emitted as a value
 * rather than rethrown, and only the three session exception types reach the client's auth token
 * provider.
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

/**
 * Emits a caught network error as an [ApiResult.Failure].
 * Session-invalidating errors first run the session-invalidated callback on the main thread.
 */
class RetryErrorMapper(private val actionProvider: AuthenticatedClient) :
    suspend (FlowCollector<ApiResult<HttpBaseResponse>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable,
    ) {
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // This call suspends until the callback on Dispatchers.Main finishes, so the
                // callback completes before the failure is emitted.
                withContext(Dispatchers.Main) {
                    actionProvider.authTokenProvider.onSessionExpired.invoke()
                }
            }
            else -> Unit
        }
        // Every cause is emitted here, session errors included.
        collector.emit(ApiResult.Failure(cause))
    }
}
