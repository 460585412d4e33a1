/*
 * Collects contractor fetch results: each value goes to runWithSessionCheck together with a block
 * that builds and runs a ContractorsFetchHandler for that same value.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes each emitted result to [ContractorsFetchHandler]
 */
internal class ContractorsFetchCollector (
    private val viewModel: FnolViewModel
) : FlowCollector<Result<FetchContractorsResponse>> {

    override suspend fun emit(value: Result<FetchContractorsResponse>) {
        viewModel.runWithSessionCheck(value) {
            ContractorsFetchHandler(value, viewModel)()
        }
    }
}
