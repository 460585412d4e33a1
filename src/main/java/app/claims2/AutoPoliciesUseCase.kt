/*
 * Turns the repository's auto-policy request into a flow of Kotlin Result values holding policy
 * lists. load wraps the upstream flow in AutoPoliciesFlow. Collecting that flow collects the
 * upstream through an AutoPoliciesCollector, which converts each ApiResult and emits it straight
 * to the caller's collector, so values stay one-to-one and in order.
 */
package app.claims2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserAutoPoliciesResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoPoliciesUseCase(
    private val repository: ApiService
) {
    /**
     * The wrapper comes back without anything being collected; each later collect runs its own
     * collection of the upstream.
     */
    suspend fun load(param: Unit): Flow<Result<List<AutoInsurancePolicy>>> {
        return AutoPoliciesFlow(repository.getInsuranceUserAutoPolicies())
    }

    private class AutoPoliciesFlow(
        private val flow: Flow<ApiResult<InsuranceUserAutoPoliciesResponse>>
    ) : Flow<Result<List<AutoInsurancePolicy>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<AutoInsurancePolicy>>>) {
            flow.collect(
                AutoPoliciesCollector(collector)
            )
        }

        private class AutoPoliciesCollector(
            private val collector: FlowCollector<Result<List<AutoInsurancePolicy>>>
        ) : FlowCollector<ApiResult<InsuranceUserAutoPoliciesResponse>> {

            /**
             * Success copies autoPolicies into a new ArrayList, so an empty policy list still
             * counts as success; Empty becomes a failure carrying IllegalDataStateException.
             */
            override suspend fun emit(value: ApiResult<InsuranceUserAutoPoliciesResponse>) {
                collector.emit(when(value){
                    is ApiResult.Success -> ArrayList<AutoInsurancePolicy>().run {
                        addAll(value.data.autoPolicies)
                        Result.success(this)
                    }

                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                })

            }
        }

    }
}
