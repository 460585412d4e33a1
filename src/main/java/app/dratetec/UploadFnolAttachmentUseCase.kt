package app.dratetec

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.InputStream

class UploadFnolAttachmentUseCase(
    private val repository: ApiService
) {

    /**
     * params.first is (claimId, attachmentType, description). params.second holds the stream
     * factories, and params.third holds the content types matched to them by position. Empty and failed
     * responses both reach collectors as Result.failure.
     */
    suspend fun execute(
        params: Triple<Triple<Int, Int, String>, List<() -> InputStream>, List<String>>
    ): Flow<Result<Unit>> = repository.uploadFnolAttachment(
        claimId = params.first.first,
        attachmentType = params.first.second,
        desc = params.first.third,
        file = params.second,
        contentTypes = params.third
    ).map { apiResult ->
        when (apiResult) {
            is ApiResult.Success -> Result.success(Unit)
            is ApiResult.Failure -> Result.failure(apiResult.exception)
            // An empty result is reported as a failure
            is ApiResult.Empty -> Result.failure(IllegalDataStateException)
        }
    }
}
