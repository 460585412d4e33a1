/*
 * Sends an edited public profile through ApiService and reduces each upstream ApiResult to a
 * Result of Unit, so callers learn only whether the update succeeded. The request flow is wrapped
 * lazily and runs only when the returned flow is collected.
 */
package app.profile

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateUserProfileUseCase(private val repository: ApiService) {

    suspend operator fun invoke(profile: UserPublicProfile): Flow<Result<Unit>> {
        return repository.updatePublicProfile(profile).fold()
    }

    private fun Flow<ApiResult<Any>>.fold() = UpdateProfileFlow(this)

    private class UpdateProfileFlow(
        private val flow: Flow<ApiResult<Any>>
    ) : Flow<Result<Unit>> {
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            flow.collect(UpdateProfileCollector(collector))
        }

        private class UpdateProfileCollector(
            private val collector: FlowCollector<Result<Unit>>
        ) : FlowCollector<ApiResult<Any>> {
            override suspend fun emit(value: ApiResult<Any>) {
                // Any Success payload is dropped in favour of Unit, while Empty still counts as a
                // failure with IllegalDataStateException.
                val result = when (value) {
                    is ApiResult.Success -> Result.success(Unit)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
                // Exceptions thrown by the upstream flow are not caught here and reach the
                // collector.
                collector.emit(result)
            }
        }
    }
}
