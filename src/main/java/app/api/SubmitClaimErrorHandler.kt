/*
 * Turns a failure from a claim-submission flow into an emitted Failure. For session and token
 * errors, it first calls the token provider's session-expired callback.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SubmitClaimErrorHandler(private val authenticatedClient: AuthenticatedClient) {
    suspend fun handle(
        collector: FlowCollector<ApiResult<SubmitClaimResponse>>,
        cause: Throwable
    ) {
        // Only these three exceptions trigger the callback, but every cause is still emitted
        // below.
        if (cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException) {
            // The callback runs on the main dispatcher, and the emit below waits until it has
            // returned.
            withContext(Dispatchers.Main) {
                val authTokenProvider = authenticatedClient.authTokenProvider
                authTokenProvider.onSessionExpired.invoke()
            }
        }
        collector.emit(ApiResult.Failure(cause))
    }
}
