/*
 * Turns the API's notification-settings stream into Kotlin Result values that hold a UserSettings.
 */
package data.settings

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.cyrano.sense.data.model.network.UserSettings
import kotlin.Result

/**
 * Fetches the user's notification settings from the repository.
 */
class NotificationSettingsFetcher(
    private val repository: ApiService,
) {

    /**
     * Each emitted ApiResult becomes one Result. Success copies insurance, serviceUpdates and
     * promotionAndOffers into a new UserSettings. Failure forwards its exception. Empty becomes a
     * failure with IllegalDataStateException.
     */
    suspend fun fetchNotificationSettings(params: Unit): Flow<Result<UserSettings>> =
        repository.getUserNotificationSettings().map { incoming ->
            when (incoming) {
                is ApiResult.Success -> Result.success(
                    UserSettings(
                        incoming.data.insurance,
                        incoming.data.serviceUpdates,
                        incoming.data.promotionAndOffers,
                    )
                )

                is ApiResult.Failure -> Result.failure(incoming.exception)
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
}
