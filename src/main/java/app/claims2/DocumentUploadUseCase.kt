package app.claims2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.network.HttpBaseResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Use case for uploading documents to the API.
 */
class DocumentUploadUseCase(
    private val repository: ApiService
) {
    /**
     * Uploads documents to the API.
     *
     * @param documentFiles Triple of (claimId, file factories, file names)
     * @return Flow of Result wrapping the success or failure of the upload
     */
    suspend fun upload(
        documentFiles: Triple<Int, List<() -> InputStream>, List<String>>
    ): Flow<Result<Unit>> {
        // The claim id, factories and file names go to the repository untouched, with no check
        // that the two lists match in length.
        val (claimId, factories, fileNames) = documentFiles
        return DocumentUploadResultFlow(
            flow = repository.uploadFiles(
                claimId,
                factories,
                fileNames
            )
        )
    }

    /**
     * Internal flow wrapper that converts [ApiResult] objects to Kotlin's Result type.
     */
    private class DocumentUploadResultFlow(
        private val flow: Flow<ApiResult<HttpBaseResponse>>
    ) : Flow<Result<Unit>> {
        /**
         * Each collection re-collects the repository flow, which uploads the documents again.
         */
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) =
            flow.collect(DocumentUploadResultCollector(collector))

        /**
         * Maps [ApiResult] values to Kotlin's Result type.
         */
        private class DocumentUploadResultCollector(
            private val collector: FlowCollector<Result<Unit>>
        ) : FlowCollector<ApiResult<HttpBaseResponse>> {
            // An Empty result is turned into a failure, so success is reported only for an actual
            // Success. Failures arrive as emitted values rather than exceptions, and the flow
            // keeps going after one.
            override suspend fun emit(value: ApiResult<HttpBaseResponse>) = collector.emit(
                when (value) {
                    is ApiResult.Success -> Result.success(Unit)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
            )
        }
    }
}
