/*
 * Handles a failure of the forward-claim-email flow. For invalid-token, used-by-another-device or
 * expired-session causes, it first runs the token provider's onSessionExpired callback on the main
 * dispatcher. In every case it then emits the cause as a Failure.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import app.result2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class SessionErrorHandler3(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<ForwardClaimEmailResponse>>,
        cause: Throwable
    ) {
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // withContext suspends until the callback finishes, so the emit below always
                // happens after it.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired.invoke()
                }
            }

            else -> Unit
        }
        // Every cause is emitted, including session errors already handled above.
        collector.emit(ApiResult.Failure(cause))
    }
}
