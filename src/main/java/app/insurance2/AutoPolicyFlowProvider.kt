/*
 * Turns the API's flow of auto-policy responses into a flow of Kotlin Results that hold only the
 * unlinked policies. loadAutoPolicies gets the upstream flow from the API and wraps it in
 * UnlinkedPolicyFlow. Collecting that wrapper collects the upstream through an
 * UnlinkedPolicyCollector, which converts each ApiResult and passes it to the downstream
 * collector. Each upstream emission gives exactly one downstream emission, in the same order.
 */
package app.insurance2

import app.api.ApiService as InsuranceApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserAutoPoliciesResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoPolicyFlowProvider(private val repository: InsuranceApiService) {

    suspend fun loadAutoPolicies(unit: Unit): Flow<Result<List<AutoInsurancePolicy>>> =
        UnlinkedPolicyFlow(repository.getInsuranceUserAutoPolicies())

    private class UnlinkedPolicyFlow(private val flow: Flow<ApiResult<InsuranceUserAutoPoliciesResponse>>) :
        Flow<Result<List<AutoInsurancePolicy>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<AutoInsurancePolicy>>>) {
            // Each collect call collects the upstream again, with a fresh collector that wraps the
            // given downstream one.
            flow.collect(UnlinkedPolicyCollector(collector))
        }

        private class UnlinkedPolicyCollector(

            private val collector: FlowCollector<Result<List<AutoInsurancePolicy>>>

        ) : FlowCollector<ApiResult<InsuranceUserAutoPoliciesResponse>> {

            // Keeps only the policies that are not linked yet
            override suspend fun emit(result: ApiResult<InsuranceUserAutoPoliciesResponse>) {
                // Empty becomes a failure with IllegalDataStateException, so downstream sees only
                // success or failure. A success in which every policy is already linked gives an
                // empty list, not a failure.
                collector.emit(
                    when (result) {
                        is ApiResult.Success -> Result.success(result.data.autoPolicies.filter { !it.isPolicyAlreadyLinked() })
                        is ApiResult.Failure -> Result.failure(result.exception)
                        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    }
                )
            }
        }
    }
}
