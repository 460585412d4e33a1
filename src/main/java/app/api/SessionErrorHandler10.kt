/*
 * Reports a failed insurance-info-links request on the flow. For invalid-token, other-device or
 * expired-session errors it first notifies the token provider on the main dispatcher. Every cause,
 * session-related or not, is then emitted as a Failure.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<ApiResult<InsuranceInfoLinksResponse>>.sessionErrorHandler10(
    authenticatedClient: AuthenticatedClient,
    cause: Throwable,
) {
    when (cause) {
        is InvalidTokenException,
        is UsedByAnotherDeviceException,
        is ExpiredSessionException,
            -> withContext(Dispatchers.Main) {
            authenticatedClient.authTokenProvider.onSessionExpired()
        }
    }
    // withContext suspends until the callback finishes, so the Failure is emitted only after the
    // provider has been told about the session.
    emit(ApiResult.Failure(cause))
}
