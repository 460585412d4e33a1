/*
 * Handles a failure from a policy-documents flow. An invalid token, use by another device or an
 * expired session first triggers the token provider's session-expired callback. Every cause,
 * session-related or not, is then emitted downstream as a failure result instead of being
 * rethrown.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetPolicyDocumentsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private class SessionErrorCatcher2(private val authClient: AuthenticatedClient) {
    suspend fun FlowCollector<ApiResult<GetPolicyDocumentsResponse>>.invoke(cause: Throwable) {
        if (
            cause is InvalidTokenException
            || cause is UsedByAnotherDeviceException
            || cause is ExpiredSessionException
        ) {
            // The callback runs on the main dispatcher, and the failure is emitted only after it
            // returns.
            withContext(Dispatchers.Main) {
                OnExpiredSessionAction(authClient)()
            }
        }

        emit(ApiResult.Failure(cause))
    }

    /**
     * Wraps the token provider's session-expired call so the catcher can invoke it like a
     * function.
     */
    private class OnExpiredSessionAction(
        private val authClient: AuthenticatedClient
    ) {
        suspend operator fun invoke() = authClient
            .authTokenProvider.onSessionExpired()
    }
}
