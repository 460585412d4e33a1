package app.claims2

import app.insurance.api.InsuranceApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryUseCase(
    private val repository: InsuranceApiService,
) {

    suspend fun fetch(
        param: Triple<Int, List<() -> InputStream>, List<String>>,
    ): Flow<Result<Unit>> {
        // The triple's parts go to uploadDamagePhotos in order, with no checks on the list sizes.
        return RetryResultFlow(repository.uploadDamagePhotos(param.first, param.second, param.third))
    }

    private class RetryResultFlow(private val flow: Flow<ApiResult<Unit>>) : Flow<Result<Unit>> {
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            flow.collect(RetryResultCollector(collector))
        }

        private class RetryResultCollector(
            private val collector: FlowCollector<Result<Unit>>
        ) : FlowCollector<ApiResult<Unit>> {

            /**
             * Exactly one Result is emitted per upstream value; upstream errors thrown while
             * collecting still propagate.
             */
            override suspend fun emit(value: ApiResult<Unit>) {
                collector.emit(
                    when (value) {
                        is ApiResult.Success -> Result.success(kotlin.Unit)
                        is ApiResult.Failure -> Result.failure(value.throwable)
                        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    }
                )
            }
        }
    }
}
