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
     * params.first is (policyId, claimId, receiptId). params.second holds the stream factories,
     * and params.third holds the file names matched to them by position. Empty and failed
     * responses both reach collectors as Result.failure.
     */
    suspend fun execute(
        params: Triple<Triple<Int, Int, String>, List<() -> InputStream>, List<String>>
    ): Flow<Result<Unit>> = repository.uploadFnolAttachment(
        policyId = params.first.first,
        claimId = params.first.second,
        receiptId = params.first.third,
        inputStreams = params.second,
        fileNames = params.third
    ).map { apiResult ->
        when (apiResult) {
            is ApiResult.Success -> Result.success(Unit)
            is ApiResult.Failure -> Result.failure(apiResult.exception)
            // An empty result is reported as a failure
            is ApiResult.Empty -> Result.failure(IllegalDataStateException)
        }
    }
}
