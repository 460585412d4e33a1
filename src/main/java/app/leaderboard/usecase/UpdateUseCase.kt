/*
 * Sends a policy removal request for the given id and reports its outcome as a stream of
 * Result<Unit>. UnitResultFlow forwards collection to the request flow. UnitResultCollector turns
 * each ApiResult into one Result and discards the response body.
 */
package app.leaderboard.usecase

import app.api.ApiService
import com.cyrano.core.data.model.exception.IllegalDataStateException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult

class UpdateUseCase(
    private val repository: ApiService,
) {

    suspend operator fun invoke(
        policyId: String,
    ): Flow<Result<Unit>> {
        // policyId is passed unchanged as cyranoPolicyId. The returned flow emits nothing until it
        // is collected.
        return UnitResultFlow(
            flow = repository.removeInsurancePolicy(
                cyranoPolicyId = policyId,
            )
        )
    }

    private class UnitResultFlow(
        private val flow: Flow<ApiResult<HttpBaseResponse>>,
    ) : Flow<Result<Unit>> {
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            flow.collect(UnitResultCollector(collector))
        }

        private class UnitResultCollector(
            private val collector: FlowCollector<Result<Unit>>,
        ) : FlowCollector<ApiResult<HttpBaseResponse>> {
            override suspend fun emit(value: ApiResult<HttpBaseResponse>) {
                // Success yields Unit, so the HttpBaseResponse content never reaches the caller.
                // Empty counts as a failure with IllegalDataStateException, not as a success.
                val result = when (value) {
                    is ApiResult.Success -> Result.success(Unit)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
                collector.emit(result)
            }
        }
    }
}
