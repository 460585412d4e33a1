/*
 * Sends a notification-settings update request and turns each API response into a Kotlin Result.
 */
package data.settings

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.UpdateUserNotificationSettingsRequest
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.Result

/**
 * Updates the user's notification settings via the repository.
 */
class NotificationSettingsUpdater(
    private val repository: ApiService,
) {

    suspend fun updateNotificationSettings(request: UpdateUserNotificationSettingsRequest): Flow<Result<Unit>> =
        repository.updateNotificationSettings(request).map {
            // Success ignores any response data and gives Unit. Failure forwards its exception.
            // Empty becomes a failure with IllegalDataStateException, so callers see only success
            // or failure.
            when (it) {
                is ApiResult.Success -> Result.success(Unit)
                is ApiResult.Failure -> Result.failure(it.exception)
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
}
