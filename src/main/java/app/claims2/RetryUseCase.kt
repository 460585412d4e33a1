/*
 * Converts the claim-document upload's ApiResult flow into a flow of Result<Unit>. fetch calls
 * uploadClaimDocuments once and wraps the flow it returns. RetryResultFlow's collect hands the
 * upstream a RetryResultCollector, which maps every ApiResult and emits it to the downstream
 * collector in the same order.
 */
package app.claims2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.network.HttpBaseResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryUseCase(
    private val repository: ApiService,
) {

    suspend fun fetch(
        param: Triple<Int, List<() -> InputStream>, List<String>>,
    ): Flow<Result<Unit>> {
        // The triple's parts go to uploadClaimDocuments (the driver's licence) in order, with no
        // checks on the list sizes.
        return RetryResultFlow(repository.uploadClaimDocuments(param.first, param.second, param.third))
    }

    private class RetryResultFlow(private val flow: Flow<ApiResult<HttpBaseResponse>>) : Flow<Result<Unit>> {
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            flow.collect(RetryResultCollector(collector))
        }

        private class RetryResultCollector(
            private val collector: FlowCollector<Result<Unit>>
        ) : FlowCollector<ApiResult<HttpBaseResponse>> {

            /**
             * The HttpBaseResponse of a Success is dropped, so only the outcome reaches callers;
             * Failure keeps its exception, and Empty turns into a failure with
             * IllegalDataStateException.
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
