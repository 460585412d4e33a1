/*
 * Emits any failure as a Failure result on the given collector. For the three session-related
 * exceptions it first runs the session-expired callback on the main dispatcher, so the failure is
 * emitted only after that callback returns.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ClaimErrorMapper(private val authenticatedClient: AuthenticatedClient) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<InsuranceInfoLinksResponse>>,
        throwable: Throwable
    ) {
        if (throwable is InvalidTokenException || throwable is UsedByAnotherDeviceException || throwable is ExpiredSessionException) {
            // withContext suspends until the callback finishes, then resumes on the original
            // dispatcher before emitting.
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired.invoke()
            }
        }
        collector.emit(ApiResult.Failure(throwable))
    }
}
