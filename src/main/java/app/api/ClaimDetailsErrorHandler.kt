/*
 * Turns a failure from the claim-details flow into an ApiResult.Failure for the collector. When
 * the error is an invalid token, use by another device or an expired session, it first tells the
 * token provider that the session has expired.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetInsuranceClaimDetailsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ClaimDetailsErrorHandler(
    private val client: AuthenticatedClient
) {
    suspend operator fun invoke(
        emit: FlowCollector<ApiResult<GetInsuranceClaimDetailsResponse>>,
        error: Throwable,
    ) {
        if (error is InvalidTokenException ||
            error is UsedByAnotherDeviceException ||
            error is ExpiredSessionException
        ) {
            // onSessionExpired runs on the main dispatcher, and the failure is emitted afterwards
            // in the caller's context.
            withContext(Dispatchers.Main) {
                client.authTokenProvider.onSessionExpired()
            }
        }
        emit.emit(ApiResult.Failure(error))
    }
}
