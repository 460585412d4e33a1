/*
 * Collects email forwarding results: each value goes to runWithSessionCheck together with a block
 * that builds and runs a ForwardEmailHandler for that value.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailResponse
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes each emitted result to [ForwardEmailHandler]
 */
internal class ForwardEmailCollector2(
    private val viewModel: FnolViewModel
) : FlowCollector<Result<ForwardClaimEmailResponse>> {
    override suspend fun emit(value: Result<ForwardClaimEmailResponse>) {
        viewModel.runWithSessionCheck(value) {
            ForwardEmailHandler(value, viewModel)()
        }
    }
}
