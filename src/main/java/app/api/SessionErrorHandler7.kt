/*
 * Ends a failed trip-logbook flow by emitting the cause as a Failure, whatever the error. For
 * token, other-device and expired-session errors, it first runs the session-expired callback.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.dashboard.triplogbook.TripLogbookResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ApiResult<TripLogbookResponse>>.sessionErrorHandler7(
        authClient: AuthenticatedClient,
        cause: Throwable
    ) {
        when (cause) {
            is InvalidTokenException, is UsedByAnotherDeviceException, is ExpiredSessionException -> {
                // The callback runs on the main dispatcher. withContext then returns, and the
                // Failure is emitted in the collector's own context.
                withContext(Dispatchers.Main) {
                    authClient.authTokenProvider.onSessionExpired.invoke()
                }
            }
            else -> {}
        }
        emit(
            ApiResult.Failure(
                cause
            )
        )
    }
