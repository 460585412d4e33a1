package app.claims2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.network.HttpBaseResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Use case for uploading property photos to the API.
 */
class PhotoUploadUseCase(
    private val repository: ApiService
) {
    /**
     * Uploads property photos to the API.
     *
     * @param propertyFiles Triple of (propertyId, file factories, file names)
     * @return Flow of Result wrapping the success or failure of the upload
     */
    suspend fun upload(
        propertyFiles: Triple<Int, List<() -> InputStream>, List<String>>
    ): Flow<Result<Unit>> {
        // The factories and file names are passed through unchanged and unchecked; their lists are
        // read in the order given for the property.
        val (propertyId, factories, fileNames) = propertyFiles
        return UploadResultFlow(
            flow = repository.uploadPropertyDocuments(
                propertyId,
                factories,
                fileNames
            )
        )
    }

    /**
     * Internal flow wrapper that converts [ApiResult] objects to Kotlin's Result type.
     */
    private class UploadResultFlow(
        private val flow: Flow<ApiResult<HttpBaseResponse>>
    ) : Flow<Result<Unit>> {
        /**
         * Nothing runs until collect; each collection re-collects the repository flow, so
         * collecting twice sends the upload twice.
         */
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) =
            flow.collect(UploadResultCollector(collector))

        /**
         * Maps [ApiResult] values to Kotlin's Result type.
         */
        private class UploadResultCollector(
            private val collector: FlowCollector<Result<Unit>>
        ) : FlowCollector<ApiResult<HttpBaseResponse>> {
            // Every upstream item maps to exactly one Result, so a failure is emitted as a value
            // and does not end the flow. An Empty response becomes a failure, so a success always
            // means the server answered with data.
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
