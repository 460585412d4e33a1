/*
 * Adapts the repository's claim-file download flow into a flow of Kotlin Result values. Collecting
 * the wrapper collects the upstream flow through a BytesCollector, which maps each ApiResult to
 * exactly one Result and forwards it downstream in the same order.
 */
package app.insurance2

import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads a document's bytes; an empty response is reported as a failure.
 */
class DocumentBytesFlow(private val repository : InsuranceRepository) {
    /**
     * The repository call happens here, yet no download result is read until the returned flow is
     * collected.
     */
    suspend fun loadDocumentBytes(documentId: String): Flow<Result<ByteArray>> =
        BytesFlowWrapper(
            flow = repository.downloadClaimFile(documentId),
        )

    private class BytesFlowWrapper(
        private val flow: Flow<ApiResult<ByteArray>>,
    ) : Flow<Result<ByteArray>> {
        override suspend fun collect(collector: FlowCollector<Result<ByteArray>>) {
            flow.collect(BytesCollector(collector))
        }

        private class BytesCollector(
            private val collector: FlowCollector<Result<ByteArray>>
        ) : FlowCollector<ApiResult<ByteArray>> {
            override suspend fun emit(value: ApiResult<ByteArray>) {
                collector.emit(
                    value = when (value) {
                        is ApiResult.Success -> Result.success(value.data)
                        is ApiResult.Failure -> Result.failure(value.exception)
                        // Unlike the policy documents flow, an Empty response is a failure here,
                        // not an empty array.
                        ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    }
                )
            }
        }
    }
}
