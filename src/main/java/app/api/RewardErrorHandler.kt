/*
 * Turns a thrown error into a failure result on a reward-progress flow. For token, other-device
 * and expired-session errors, it first runs the session-expired callback on the main dispatcher.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.reward.GetRewardProgressResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<GetRewardProgressResponse>>.RewardErrorHandler(
    cause: Throwable,
    client: AuthenticatedClient
) {
    when (cause) {
        is InvalidTokenException, is UsedByAnotherDeviceException, is ExpiredSessionException -> {
            withContext(Dispatchers.Main) {
                client.authTokenProvider.onSessionExpired.invoke()
            }
        }
    }
    // Every cause, including the session ones, is still emitted as a Failure once the callback has
    // returned.
    emit(
        ApiResult.Failure(
            cause
        )
    )
}
