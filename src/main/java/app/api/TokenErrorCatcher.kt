/*
 * Handles a failure in a flow by signalling session expiry for token-related exceptions and then
 * emitting the failure as an ApiResult.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class TokenErrorCatcher(
    val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<UpdateFNOLClaimResponse>>,
        throwable: Throwable
    ) {
        when (throwable) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // onSessionExpired runs on the Main dispatcher, and only for these three exception
                // types.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired()
                }
            }
        }

        // Every throwable, token-related or not, ends as a Failure result rather than being
        // rethrown.
        collector.emit(ApiResult.Failure(throwable))
    }
}
