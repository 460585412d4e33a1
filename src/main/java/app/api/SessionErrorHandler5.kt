/*
 * Turns any error into a failure result for the collector, first notifying the token provider when
 * the error shows the session is no longer valid.
 */
package app.api

import app.result2.ApiResult

import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class SessionErrorHandler5(
    private val client: AuthenticatedClient
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<UrlTextResponse>>, cause: Throwable) {
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // The session-expired callback runs on the Main dispatcher; other kinds of error
                // skip it entirely.
                withContext(Dispatchers.Main) {
                    client.authTokenProvider.onSessionExpired.invoke()
                }
            }
        }
        // Every cause, session-related or not, is emitted as a failure rather than rethrown.
        collector.emit(ApiResult.Failure(cause))
    }
}
