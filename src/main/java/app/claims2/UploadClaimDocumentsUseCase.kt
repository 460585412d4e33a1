package app.claims2

import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.InsuranceRepository
import app.result2.ApiResult
import java.io.InputStream

class UploadClaimDocumentsUseCase(
    private val repository: InsuranceRepository
) {
    /**
     * documents.first is the attachment count, second the stream factories, third the attachment
     * names; each goes to the repository as is.
     */
    suspend fun uploadDocuments(
        documents: Triple<Int, List<() -> InputStream>, List<String>>
    ): Flow<Result<Unit>> =
        repository.uploadInsuranceFiles(
            attachmentsCount = documents.first,
            inputStreams = documents.second,
            attachments = documents.third
        ).map {
            // Success carries no data and maps to Unit; Empty fails with
            // IllegalDataStateException.
            when (it) {
                is ApiResult.Success -> Result.success(Unit)
                is ApiResult.Failure -> Result.failure(it.error)
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
}
