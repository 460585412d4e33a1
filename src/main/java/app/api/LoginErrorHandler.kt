/*
 * Turns a failed login flow into a failure result for its collector. When the cause is an
 * invalid-token, used-by-another-device or expired-session exception, it first runs the auth token
 * provider's session-expired callback on the main dispatcher. Every cause, whether session-related
 * or not, is then emitted as ApiResult.Failure.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class LoginErrorHandler(
    private val authenticatedClient: AuthenticatedClient,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<InsuranceLoginResponse>>,
        cause: Throwable,
    ) {
        val invalidSession = cause is InvalidTokenException ||
            cause is UsedByAnotherDeviceException ||
            cause is ExpiredSessionException
        if (invalidSession) {
            // The emit below waits until the callback has finished on the main dispatcher, so the
            // collector sees the failure only after the session handling has run.
            withContext(Dispatchers.Main) {
                SessionExpiredCallback(authenticatedClient).invoke()
            }
        }
        collector.emit(ApiResult.Failure(exception = cause))
    }

    /**
     * Wraps the provider's onSessionExpired lambda. It reads the lambda from authTokenProvider at
     * call time rather than capturing it when the wrapper is built.
     */
    private class SessionExpiredCallback(
        private val authenticatedClient: AuthenticatedClient,
    ) : Function0<Unit> {
        override operator fun invoke() {
            authenticatedClient.authTokenProvider.onSessionExpired.invoke()
        }
    }
}
