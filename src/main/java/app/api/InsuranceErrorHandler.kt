/*
 * Handles a failed insurance auto-policies flow. For token, other-device or expired-session
 * exceptions it first runs the session-expired callback on the main dispatcher. It then emits the
 * cause as a Failure in every case.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserAutoPoliciesResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<InsuranceUserAutoPoliciesResponse>>.insuranceErrorHandler(
    authenticatedClient: AuthenticatedClient,
    cause: Throwable,
) {
    if (cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException) {
        // withContext suspends until the callback returns, so the Failure is emitted only
        // afterwards.
        withContext(Dispatchers.Main) {
            authenticatedClient.authTokenProvider.onSessionExpired.invoke()
        }
    }
    emit(ApiResult.Failure(cause))
}
