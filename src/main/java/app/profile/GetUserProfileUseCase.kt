/*
 * Turns the API's stream of ApiResult profile responses into a stream of Kotlin Result values.
 * invoke only builds a wrapper flow, and nothing runs until a caller collects it. Each collection
 * collects the repository flow again through a fresh collector, which maps every upstream value to
 * exactly one downstream Result.
 */
package app.profile

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.profile.GetUserProfileResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUserProfileUseCase(private val repository: ApiService) {

    suspend operator fun invoke(userId: String): Flow<Result<GetUserProfileResponse>> {
        return repository.getUserProfile(userId).fold()
    }

    private fun Flow<ApiResult<GetUserProfileResponse>>.fold() = UserProfileFlow(this)

    private class UserProfileFlow(
        private val flow: Flow<ApiResult<GetUserProfileResponse>>
    ) : Flow<Result<GetUserProfileResponse>> {
        override suspend fun collect(collector: FlowCollector<Result<GetUserProfileResponse>>) {
            flow.collect(UserProfileCollector(collector))
        }

        private class UserProfileCollector(
            private val collector: FlowCollector<Result<GetUserProfileResponse>>
        ) : FlowCollector<ApiResult<GetUserProfileResponse>> {
            override suspend fun emit(value: ApiResult<GetUserProfileResponse>) {
                // Empty carries no data, so it is reported as a failure holding
                // IllegalDataStateException rather than as a success.
                val result = when (value) {
                    is ApiResult.Success -> Result.success(value.data)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
                collector.emit(result)
            }
        }
    }
}
