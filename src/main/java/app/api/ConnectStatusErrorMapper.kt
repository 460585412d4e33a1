/*
 * Handles a failure in the insurance connect-status flow. If the cause is one of the three session
 * exceptions, it first tells the token provider that the session expired. In every case it then
 * emits the cause to the collector as ApiResult.Failure.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ConnectStatusErrorMapper(private val authenticatedClient: AuthenticatedClient) {
    class OnSessionInvalidAction(private val authenticatedClient: AuthenticatedClient) {
        operator fun invoke() {
            authenticatedClient.authTokenProvider.onSessionExpired()
        }
    }

    suspend operator fun invoke(collector: FlowCollector<ApiResult<InsuranceConnectStatusResponse>>, cause: Throwable) {
        when {
            cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException -> {
                // The expiry callback runs on the main dispatcher. The emit happens after
                // withContext returns, back on the caller's context.
                withContext(Dispatchers.Main) {
                    OnSessionInvalidAction(authenticatedClient).also { it() }
                }
            }
        }
        collector.emit(ApiResult.Failure(cause))
    }
}
