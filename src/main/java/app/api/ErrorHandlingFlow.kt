/*
 * Turns a caught error into a failure result for a contractors-response flow. When the error is
 * one of the three session exceptions, it first runs the session-expired callback on the main
 * dispatcher.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlingFlow(
    private val client: AuthenticatedClient
) {
    suspend fun FlowCollector<ApiResult<FetchContractorsResponse>>.handle(
        error: Throwable
    ) {
        when (error) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // handle suspends until the callback returns on Dispatchers.Main, so it has
                // finished before the failure is emitted.
                withContext(Dispatchers.Main) {
                    client.authTokenProvider.onSessionExpired.invoke()
                }
            }

            else -> {}
        }
        // Every error reaches this emit, whether or not the callback ran.
        this@handle.emit(ApiResult.Failure(error))
    }
}
