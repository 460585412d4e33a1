/*
 * Handles an error raised while producing a URL text result. Token, device and session exceptions
 * first run the session-expired handler, and then every cause is emitted to the collector as a
 * Failure.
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

internal class InsuranceErrorMapper(
    private val authenticatedClient: AuthenticatedClient
) {

    suspend operator fun invoke(collector: FlowCollector<ApiResult<UrlTextResponse>>, cause: Throwable) {
        if (cause is InvalidTokenException ||
            cause is UsedByAnotherDeviceException || cause is ExpiredSessionException
        ) {
            // The handler runs on Dispatchers.Main, and the Failure is emitted only after it
            // returns.
            withContext(Dispatchers.Main) { SessionExpiredHandler(authenticatedClient).invoke() }
        }
        // Every cause reaches the collector here as a value, including the three session
        // exceptions.
        collector.emit(ApiResult.Failure(cause))
    }

}
