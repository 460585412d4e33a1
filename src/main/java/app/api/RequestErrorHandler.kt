package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetInsurancePoliciesResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Error handler invoked when an exception occurs during an API request/response cycle.
 *
 * The behavior of this handler depends on the *type* of exception that occurred:
 *
 * - **Authentication-related exceptions** such as:
 *   - [InvalidTokenException]
 *   - [UsedByAnotherDeviceException]
 *   - [ExpiredSessionException]
 *
 * - For these types of exceptions, the `onSessionExpired` callback is executed
 *   on the **Main dispatcher**.
 *
 * - For **all other exceptions**, this handler does **not** trigger `onSessionExpired`.
 *
 * The method always ends by emitting a [ApiResult.Failure] containing the [cause].
 *
 * @param cause The exception thrown during the request cycle.
 *
 * Behavior summary:
 * 1. If authentication-related → run `onSessionExpired` on the Main dispatcher.
 * 2. For all exceptions → emit `ApiResult.Failure(cause)`.
 */
private suspend inline fun FlowCollector<ApiResult<GetInsurancePoliciesResponse>>.requestErrorHandler(
    authenticatedClient: AuthenticatedClient,
    cause: Throwable
) {

    // Only these three exception types trigger onSessionExpired. withContext suspends until the
    // callback returns on Main, so it always finishes before the failure is emitted.
    if (cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException) {
        withContext(Dispatchers.Main) {
            authenticatedClient.authTokenProvider.onSessionExpired.invoke()
        }
    }
    // Authentication failures are emitted too, so collectors still see the cause after the session
    // callback.
    emit(ApiResult.Failure(cause))
}
