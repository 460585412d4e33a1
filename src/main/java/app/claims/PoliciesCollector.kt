/*
 * Collects policy list results: each value goes to runWithSessionCheck together with a block that
 * builds and runs a PoliciesHandler for that same value.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes each emitted result to [PoliciesHandler]
 */
internal class PoliciesCollector (
    private val viewModel: FnolViewModel
) : FlowCollector<Result<List<PropertyInsurancePolicy>>> {
    override suspend fun emit(value: Result<List<PropertyInsurancePolicy>>) {
        viewModel.runWithSessionCheck(value) {
            PoliciesHandler(value, viewModel)()
        }
    }
}
