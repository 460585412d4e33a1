/*
 * Handles errors caught in a flow of HttpBaseResponse results. Every error is emitted downstream
 * as ApiResult.Failure. Invalid-token, other-device and expired-session errors first run the
 * client's session-expired callback.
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

class SessionErrorCollector(
    private val actionProvider: AuthenticatedClient
) : suspend (FlowCollector<ApiResult<HttpBaseResponse>>, Throwable) -> Unit {
    override suspend operator fun invoke(
        flowCollector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable
    ) {
        // Session-invalidating errors trigger the session callback on the main thread before the failure is emitted
        if (cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException) {
            // withContext suspends until the callback finishes, so the failure is emitted only
            // afterwards. If the callback throws, the emit is skipped.
            withContext(Dispatchers.Main) { actionProvider.authTokenProvider.onSessionExpired.invoke() }
        }
        flowCollector.emit(ApiResult.Failure(cause))
    }
}
