/*
 * Adapts the repository's insurance-info URL flow into a flow of Result values. Collecting the
 * wrapper collects the upstream flow through a UrlTextCollector, which maps each ApiResult to one
 * Result and forwards it downstream in order.
 */
package app.insurance2

import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the URL text; an empty response is reported as a failure.
 */
class UrlTextFlow(private val repository : InsuranceRepository) {
    /**
     * The repository flow is obtained when this method runs, but it is only collected when the
     * returned flow is collected.
     */
    suspend fun loadUrlText(params: Unit): Flow<Result<UrlTextResponse>> =
        UrlTextFlowWrapper(flow = repository.getInsuranceInfoUrl())

    private class UrlTextFlowWrapper(
        private val flow: Flow<ApiResult<UrlTextResponse>>,
    ) : Flow<Result<UrlTextResponse>> {
        override suspend fun collect(collector: FlowCollector<Result<UrlTextResponse>>) {
            flow.collect(UrlTextCollector(collector))
        }

        private class UrlTextCollector(
            private val collector: FlowCollector<Result<UrlTextResponse>>
        ) : FlowCollector<ApiResult<UrlTextResponse>> {
            override suspend fun emit(value: ApiResult<UrlTextResponse>) {
                collector.emit(
                    value = when (value) {
                        is ApiResult.Success -> Result.success(value.data)
                        is ApiResult.Failure -> Result.failure(value.exception)
                        // An Empty response surfaces as a failure carrying
                        // IllegalDataStateException, so collectors never receive a success without
                        // data.
                        ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    }
                )
            }
        }
    }
}
