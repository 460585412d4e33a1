/*
 * Builds an error handler, shaped to fit a flow's catch operator, for flows of
 * ApiResult<WelveLioResponse>. When the cause is an invalid-token, used-by-another-device or
 * expired-session exception, it first reports the expired session through the authenticated
 * client. It then emits the cause downstream as a Failure for every error type.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.WelveLioResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Any other cause skips the session handling and only gets the Failure emitted below.
 */
fun errorRetryFlow(authenticatedClient: AuthenticatedClient): suspend FlowCollector<ApiResult<WelveLioResponse>>.(Throwable) -> Unit =
    { cause ->
        when (cause) {
            is InvalidTokenException -> withContext(Dispatchers.Main) {
                // This suspends on the main dispatcher until the session-expiry callback returns,
                // so the Failure is emitted only after it has run.
                tokenErrorHandler(authenticatedClient)
            }

            is UsedByAnotherDeviceException -> withContext(Dispatchers.Main) {
                tokenErrorHandler(authenticatedClient)
            }

            is ExpiredSessionException -> withContext(Dispatchers.Main) {
                tokenErrorHandler(authenticatedClient)
            }
        }
        emit(ApiResult.Failure(cause))
    }
