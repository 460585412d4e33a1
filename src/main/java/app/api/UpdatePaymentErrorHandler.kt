/*
 * Turns any error from an UpdatePaymentResponse flow into an ApiResult.Failure emitted to the
 * collector, first notifying the token provider of an expired session when the error is one of the
 * three session exceptions.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import app.result2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UpdatePaymentErrorHandler(
    private val authenticatedClient: AuthenticatedClient
) {

    suspend fun handle(
        collector: FlowCollector<ApiResult<UpdatePaymentResponse>>,
        error: Throwable
    ) {
        // Handle specific exceptions related to session expiration
        if (error is InvalidTokenException ||
            error is UsedByAnotherDeviceException ||
            error is ExpiredSessionException
        ) {
            // onSessionExpired runs on the Main dispatcher and completes before the failure is
            // emitted, so session handling happens before the collector sees the error.
            withContext(Dispatchers.Main) {
                // Trigger session expiration handling
                authenticatedClient.authTokenProvider.onSessionExpired()
            }
        }
        // Emit a failure to the collector
        collector.emit(ApiResult.Failure(error))
    }
}
