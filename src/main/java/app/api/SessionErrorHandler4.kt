/*
 * Handles an error caught in a flow of base responses. An invalid-token, used-by-another-device or
 * expired-session error first fires the client's session-expired callback. After that, every
 * error, whatever its type, is emitted to the collector as a Failure.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SessionErrorHandler4(
    private val client: AuthenticatedClient
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        caught: Throwable
    ) {
        if (caught is InvalidTokenException || caught is UsedByAnotherDeviceException || caught is ExpiredSessionException) {
            // The callback runs on the Main dispatcher, and the Failure is emitted only after it
            // returns.
            withContext(Dispatchers.Main) {
                client.authTokenProvider.onSessionExpired.invoke()
            }
        }
        val failure = ApiResult.Failure(caught)
        collector.emit(failure)
    }
}
