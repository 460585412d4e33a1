/*
 * Maps the public-profile stream from ApiService into Kotlin Result values, one Result per
 * upstream ApiResult. The unit parameter is ignored, and the call takes no user id. Building the
 * flow does no work, and each collect collects the repository flow again.
 */
package app.profile

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUserPublicProfileUseCase(
    private val repository: ApiService,
) {

    suspend operator fun invoke(unit: Unit): Flow<Result<UserPublicProfile>> {
        return repository.getPublicProfile().fold()
    }

    private fun Flow<ApiResult<UserPublicProfile>>.fold() = PublicProfileFlow(this)

    private class PublicProfileFlow(
        private val flow: Flow<ApiResult<UserPublicProfile>>
    ) : Flow<Result<UserPublicProfile>> {
        override suspend fun collect(collector: FlowCollector<Result<UserPublicProfile>>) {
            flow.collect(PublicProfileCollector(collector))
        }

        private class PublicProfileCollector(
            private val collector: FlowCollector<Result<UserPublicProfile>>
        ) : FlowCollector<ApiResult<UserPublicProfile>> {
            override suspend fun emit(value: ApiResult<UserPublicProfile>) {
                // Success passes its data through, Failure keeps its exception, and Empty becomes
                // a failure with IllegalDataStateException. Because there is no else branch, any
                // new ApiResult case must be handled here.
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
