package app.claims

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes each emitted result to [UnitResultHandler]
 */
internal class UnitResultCollector (
    private val viewModel: FnolViewModel
) : FlowCollector<Result<Unit>> {
    /**
     * Each result reaches UnitResultHandler only through runWithSessionCheck, never directly.
     */
    override suspend fun emit(value: Result<Unit>) {
        viewModel.runWithSessionCheck(value) {
            UnitResultHandler(value, viewModel)()
        }
    }
}
