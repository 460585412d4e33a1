/*
 * Turns an upstream exception into an emitted Failure. For an invalid token, use by another device
 * or an expired session, it first tells the token provider on the main dispatcher that the session
 * expired.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<UpdatePaymentResponse>>.ErrorRecoveryCollector(authenticatedClient: AuthenticatedClient, cause: Throwable) {
        if (cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException) {
            withContext(Dispatchers.Main) { authenticatedClient.authTokenProvider.onSessionExpired() }
        }
        // Each cause is emitted, whether or not the session callback ran.
        emit(ApiResult.Failure(cause))
    }
