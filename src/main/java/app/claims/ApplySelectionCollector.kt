/*
 * Collects Unit results: each value goes to runWithSessionCheck with a block that builds and runs
 * an ApplySelectionHandler carrying the shouldCapture flag.
 */
package app.claims

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes each emitted result to [ApplySelectionHandler]
 */
internal class ApplySelectionCollector (
    private val viewModel: FnolViewModel,
    private val shouldCapture: Boolean
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.runWithSessionCheck(value) {
            ApplySelectionHandler(value, viewModel, shouldCapture )()
        }
    }
}
