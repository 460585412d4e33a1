package app.leaderboard.usecase

import app.deeplink.RemoteRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Builds the short invite link of a group under [domainUriPrefix]; an Empty reply becomes a
 * failure with IllegalDataStateException, never a success without a link.
 */
class GetGroupInviteUseCase(
    private val repository: RemoteRepository,
    private val domainUriPrefix: String,
    private val applicationId: String,
) {
    suspend operator fun invoke(params: String): Flow<Result<String>> {
        return repository.getShortLink(params, domainUriPrefix, applicationId).transform { value ->
            emit(
                when (value) {
                    is ApiResult.Success -> Result.success(value.data)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
            )
        }
    }
}
