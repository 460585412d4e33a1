/*
 * Handles a throwable raised while collecting property-document deletion results. Session-related
 * exceptions first call the token provider's session-expired callback on the main dispatcher.
 * Every throwable, of any kind, is then emitted as a failure.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class CatchAuthErrors(private val authenticatedClient: AuthenticatedClient) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<DeletePropertyDocumentsResponse>>, it: Throwable) {
        when (it) {
            is InvalidTokenException, is UsedByAnotherDeviceException, is ExpiredSessionException -> {
                // The callback runs on the main dispatcher and completes before the failure is
                // emitted below.
                withContext(Dispatchers.Main) { authenticatedClient.authTokenProvider.onSessionExpired() }
            }
        }
        collector.emit(ApiResult.Failure(it))
    }
}
