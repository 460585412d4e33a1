/*
 * Turns a failed create-FNOL flow into a failure result, first signalling the auth token provider
 * when the error shows the session can no longer be used.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult

/**
 * Flow error handler: runs the session callback on the main thread for session errors,
 * then emits the error as a failure result.
 */
class FnolSessionErrorMapper(
    private val actionProvider: AuthenticatedClient
) : suspend (FlowCollector<ApiResult<CreateFnolResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<CreateFnolResponse>>,
        cause: Throwable
    ) {
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // Only the session callback runs on the main dispatcher; the flow's own context
                // resumes afterwards.
                withContext(Dispatchers.Main) { actionProvider.authTokenProvider.onSessionExpired.invoke() }
            }
            else -> Unit
        }
        // Every cause, session-related or not, ends as a single Failure emission rather than being
        // rethrown here.
        collector.emit(ApiResult.Failure(cause))
    }
}
