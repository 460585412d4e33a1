/*
 * Maps the receipt upload's ApiResult flow to a flow of Result<Unit>. upload requests
 * uploadReceipts once and wraps its flow. Collecting UploadResultFlow collects the upstream
 * through an UploadResultCollector, which converts each value and forwards it at once, so the
 * number and order of values are unchanged.
 */
package app.claims2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.network.HttpBaseResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadUseCase(
    private val repository: ApiService,
) {
    suspend fun upload(
        param: Triple<Int, List<() -> InputStream>, List<String>>,
    ): Flow<Result<Unit>> {
        // The triple is passed through in order: first, second and third map to the three
        // uploadReceipts arguments.
        return UploadResultFlow(repository.uploadReceipts(param.first, param.second, param.third))
    }

    private class UploadResultFlow(private val flow: Flow<ApiResult<HttpBaseResponse>>) : Flow<Result<Unit>> {
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            flow.collect(UploadResultCollector(collector))
        }

        private class UploadResultCollector(
            private val collector: FlowCollector<Result<Unit>>
        ) : FlowCollector<ApiResult<HttpBaseResponse>> {

            /**
             * Success discards the response body and yields Unit, and Failure passes its exception
             * through unchanged. Empty is reported as a failure with IllegalDataStateException, so
             * callers always receive either Unit or an exception.
             */
            override suspend fun emit(value: ApiResult<HttpBaseResponse>) {
                collector.emit(
                    when (value) {
                        is ApiResult.Success -> Result.success(kotlin.Unit)
                        is ApiResult.Failure -> Result.failure(value.exception)
                        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    }
                )
            }
        }
    }
}
