/*
 * Passes each emitted Result to runWithSessionCheck, together with a FlowResultBlock built from
 * that same Result.
 */
package app.claims

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

class FlowResultCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<Any?>> {
  override suspend fun emit(value: Result<Any?>) {
    viewModel.runWithSessionCheck(value, FlowResultBlock(value, viewModel))
  }
}
