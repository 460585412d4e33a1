/*
 * Turns the repository's connect-policy response stream into a flow of Result<Unit>. connectPolicy
 * wraps the repository flow in ResultMappingFlow. Collecting that flow collects the upstream
 * through a ResultMappingCollector, which maps each ApiResult and passes it to the downstream
 * collector in the same order.
 */
package app.insurance2

import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.ConnectInsurancePolicyRequest
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InsurancePolicyConnector(
    private val repository: InsuranceRepository
) {

    suspend fun connectPolicy(policyNumber: String): Flow<Result<Unit>> {
        val upstreamFlow = repository.connectInsurancePolicy(
            ConnectInsurancePolicyRequest(policyNumber)
        )

        return ResultMappingFlow(upstreamFlow)
    }

    private class ResultMappingFlow(
        private val upstream: Flow<ApiResult<*>>
    ) : Flow<Result<Unit>> {
        /**
         * Each collection starts a fresh collection of the upstream with a new collector, so the
         * mapping keeps no state between collections.
         */
        override suspend fun collect(collector: FlowCollector<Result<Unit>>) =
            upstream.collect(ResultMappingCollector(collector))
    }

    private class ResultMappingCollector(
        private val downstream: FlowCollector<Result<Unit>>
    ) : FlowCollector<ApiResult<*>> {

        override suspend fun emit(value: ApiResult<*>) {
            // A response carrying data counts as an invalid state; an empty one as success
            val mapped: Result<Unit> = when (value) {
                is ApiResult.Success -> Result.failure(IllegalDataStateException)
                is ApiResult.Failure -> Result.failure(value.exception)
                is ApiResult.Empty -> Result.success(Unit)
            }
            // Exactly one Result goes downstream for each upstream value, and a Failure keeps its
            // original exception.
            downstream.emit(mapped)
        }
    }
}
