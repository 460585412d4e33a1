package app.claims2

import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.ApiService
import app.result2.ApiResult
import java.io.InputStream

class UploadClaimDocumentsUseCase(
    private val repository: ApiService
) {
    /**
     * documents.first is the claim id, second the stream factories, third the content types; each
     * goes to the repository as is.
     */
    suspend fun uploadDocuments(
        documents: Triple<Int, List<() -> InputStream>, List<String>>
    ): Flow<Result<Unit>> =
        repository.uploadInsuranceFiles(
            claimId = documents.first,
            files = documents.second,
            contentTypes = documents.third
        ).map {
            // Success carries no data and maps to Unit; Empty fails with
            // IllegalDataStateException.
            when (it) {
                is ApiResult.Success -> Result.success(Unit)
                is ApiResult.Failure -> Result.failure(it.exception)
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
}
