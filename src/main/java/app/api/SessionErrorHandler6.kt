/*
 * Reports a failed billing-details request to its collector. When the cause is a session error, it
 * first runs a callback on the main dispatcher.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceBillingDetailsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun SessionErrorHandler6(client: AuthenticatedClient,collector: FlowCollector<ApiResult<InsuranceBillingDetailsResponse>>,cause: Throwable) {
    if (cause is InvalidTokenException ||
        cause is UsedByAnotherDeviceException ||
        cause is ExpiredSessionException
    ) {
        // The callback completes before the failure is emitted.
        withContext(Dispatchers.Main, InvokeCallbackAction(client))
    }
    // Every cause, session-related or not, ends as a Failure for the collector.
    collector.emit(ApiResult.Failure(cause))
}
