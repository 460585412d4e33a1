package app.dratetec

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.InputStream

class UploadReceiptsUseCase(
    private val repository: ApiService
) {

    /**
     * params is (claimId, stream factories, content types). The two lists are passed through
     * unchanged and presumably pair up by index. Each failed upload, including an empty result, is
     * reported as a failure in the flow and is not thrown.
     */
    suspend fun execute(params: Triple<Int, List<() -> InputStream>, List<String>>): Flow<Result<Unit>> =
        repository.uploadDamagePhotos(
            claimId = params.first,
            files = params.second,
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
