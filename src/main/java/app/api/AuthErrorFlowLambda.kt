/*
 * Emits a failed request's error to the collector as ApiResult.Failure, first running the
 * session-expired callback when the error is an invalid token, device conflict or expired session.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserHomePoliciesResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private suspend fun FlowCollector<ApiResult<InsuranceUserHomePoliciesResponse>>.authErrorFlowLambda(
    error: Throwable,
    authenticatedClient: AuthenticatedClient,
) {
    if (
        error is InvalidTokenException ||
        error is UsedByAnotherDeviceException ||
        error is ExpiredSessionException
    ) {
        // The callback runs on the main dispatcher, and the failure is emitted only after it
        // returns.
        withContext(Dispatchers.Main) {
            authenticatedClient.authTokenProvider.onSessionExpired.invoke()
        }
    }
    emit(ApiResult.Failure(error))
}
