/*
 * Downloads a policy PDF for a pair of strings and exposes it as a flow of Result<ByteArray>.
 * connectPair passes the pair's first and second values, in that order, to downloadPolicyPdf and
 * wraps the flow it returns. On collection, ResultBytesCollector maps each ApiResult one to one
 * and forwards it downstream.
 */
package app.insurance2

import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PolicyPairConnector(
    private val repository: InsuranceRepository
) {

    suspend fun connectPair(policyPair: Pair<String, String>): Flow<Result<ByteArray>> {
        return ResultBytesFlow(
            upstream = repository.downloadPolicyPdf(
                policyPair.first,
                policyPair.second,
            )
        )
    }

    private class ResultBytesFlow(
        private val upstream: Flow<ApiResult<ByteArray>>
    ) : Flow<Result<ByteArray>> {
        override suspend fun collect(collector: FlowCollector<Result<ByteArray>>) =
            upstream.collect(ResultBytesCollector(downstream = collector))

        private class ResultBytesCollector(
            private val downstream: FlowCollector<Result<ByteArray>>
        ) : FlowCollector<ApiResult<ByteArray>> {

            override suspend fun emit(value: ApiResult<ByteArray>) {
                val mapped: Result<ByteArray> = when (value) {
                    is ApiResult.Success -> Result.success(value.data)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    // This is the reverse of the connect mapping: here data is required, so an
                    // Empty response, which carries no bytes, becomes an IllegalDataStateException
                    // failure.
                    ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
                downstream.emit(mapped)
            }
        }
    }
}
