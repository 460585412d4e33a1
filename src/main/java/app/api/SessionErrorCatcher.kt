/*
 * Handles a failure from a cashback donation Flow with the signature of a Flow.catch block.
 * Session-ending errors first run the token provider's expiry callback on the Main dispatcher. The
 * cause is then emitted downstream as ApiResult.Failure, whatever its type.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.reward.CashbackDonationResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SessionErrorCatcher(
    private val actionProvider: AuthenticatedClient,
) : suspend (FlowCollector<ApiResult<CashbackDonationResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<CashbackDonationResponse>>,
        cause: Throwable
    ) {
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // withContext suspends until the callback returns, so the failure is emitted only
                // afterwards.
                withContext(Dispatchers.Main) {
                    actionProvider.authTokenProvider.onSessionExpired.invoke() // Run UI stuff on Main thread
                }
            }

            else -> Unit
        }

        collector.emit(ApiResult.Failure(cause))
    }
}
