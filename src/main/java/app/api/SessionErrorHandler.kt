/*
 * Turns a caught exception into an emitted ApiResult.Failure, first firing the session-expired
 * callback when the exception shows the token or session can no longer be used.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.phonenumberverification.PhoneNumberVerificationResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SessionErrorHandler(
    private val authenticatedClient: AuthenticatedClient,
) {

    suspend fun handle(
        collector: FlowCollector<ApiResult<PhoneNumberVerificationResponse>>,
        exception: Throwable,
    ) {
        when (exception) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // The callback runs on the main dispatcher and finishes before the Failure is
                // emitted; any other exception skips it and is still emitted below.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired.invoke()
                }
            }
        }
        collector.emit(ApiResult.Failure(exception = exception))
    }
}
