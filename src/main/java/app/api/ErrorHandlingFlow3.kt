/*
 * Emits a Failure for any throwable into an ApiResult collector. For token, other-device and
 * expired-session exceptions, it first calls onSessionExpired on the main dispatcher.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceCashbackHistoryResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<InsuranceCashbackHistoryResponse>>.ErrorHandlingFlow3(
    client: AuthenticatedClient,
    failure: Throwable
) {
    if (failure is InvalidTokenException ||
        failure is UsedByAnotherDeviceException ||
        failure is ExpiredSessionException) {

        // Other failures skip this switch; the Failure is emitted only after the callback returns,
        // back on the collector's context.
        withContext(Dispatchers.Main) {
            client.authTokenProvider.onSessionExpired() // notify on main thread
        }
    }
    emit(ApiResult.Failure(failure))
}
