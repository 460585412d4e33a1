/*
 * Turns a thrown error into a Failure result on the calling flow. When the error is one of three
 * session-related exceptions, it first tells the token provider that the session has expired.
 */
package app.api

import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import app.result2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AuthErrorHandler(
    private val authenticatedClient: AuthenticatedClient,
) {

    suspend fun FlowCollector<ApiResult<HttpBaseResponse>>.handle(
        throwable: Throwable
    ) {
        if (
            throwable is InvalidTokenException ||
            throwable is UsedByAnotherDeviceException ||
            throwable is ExpiredSessionException
        ) {
            // The expiry callback runs on the main dispatcher, and the Failure is emitted only
            // after it returns.
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired()
            }
        }

        emit(ApiResult.Failure(throwable))
    }
}
