/*
 * Acts as a flow catch handler for notification-settings results: given the collector and the
 * thrown cause, it may signal session expiry through the client's token provider. It then turns
 * the error into a downstream value, so collectors receive a Failure instead of an exception.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.GetUserNotificationSettingsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// Runs the session-expired callback on the main thread for auth failures, then emits the failure.
class ExpiredSessionCatcher(
    private val actionProvider: AuthenticatedClient,
) : suspend (FlowCollector<ApiResult<GetUserNotificationSettingsResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<GetUserNotificationSettingsResponse>>,
        cause: Throwable,
    ) {
        // Causes of any other type match no branch and skip the callback.
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException,
                -> withContext(Dispatchers.Main) { actionProvider.authTokenProvider.onSessionExpired.invoke() }
        }
        // Runs for every cause, after any callback has returned, so a Failure is always emitted.
        collector.emit(ApiResult.Failure(cause))
    }
}
