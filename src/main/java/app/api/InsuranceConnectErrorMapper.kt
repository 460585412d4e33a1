/*
 * Turns any failure into an ApiResult.Failure emitted to the collector, first calling the token
 * provider's onSessionExpired callback when the cause is one of three session exceptions.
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

internal class InsuranceConnectErrorMapper(
    private val authClient: AuthenticatedClient,
) {

    suspend fun map(
        emit: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable,
    ) {
        // Session-related failures notify the token provider on the main thread
        if (cause is InvalidTokenException ||
            cause is UsedByAnotherDeviceException ||
            cause is ExpiredSessionException
        ) {
            // The callback runs on the main dispatcher, and the failure is emitted only after it
            // returns, so collectors see the Failure after the session handler ran.
            withContext(Dispatchers.Main) {
                authClient.authTokenProvider.onSessionExpired.invoke()
            }
        }

        // Every cause is emitted rather than rethrown, so the flow ends with a Failure value.
        emit.emit(ApiResult.Failure(cause))
    }
}
