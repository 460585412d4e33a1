package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetAllClaimsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Handles errors that occur during a request flow.
 *
 * This is typically invoked within the `catch` block of a flow and is responsible
 * for propagating the failure to the result flow. Also notifies session handlers
 * if the error indicates session invalidation.
 *
 * @param collector The flow collector to emit the failure result to.
 * @param cause The throwable that caused the request to fail.
 */
internal class RequestErrorHandler2(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GetAllClaimsResponse>>,
        cause: Throwable,
    ) {
        // These three exceptions end the session, so the provider's onSessionExpired callback runs
        // before the failure is emitted.
        if (cause is InvalidTokenException
            || cause is UsedByAnotherDeviceException
            || cause is ExpiredSessionException
        ) {
            // The callback runs on the Main dispatcher, and invoke suspends until it returns.
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired.invoke()
            }
        }
        // Every cause is emitted as Failure, session errors included; nothing is rethrown.
        collector.emit(ApiResult.Failure(cause))
    }
}
