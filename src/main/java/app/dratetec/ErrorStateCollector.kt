/*
 * Passes each fnolStateFlow value to a UiStateBinder for the fragment; collectLatest cancels
 * unfinished handling when a newer value arrives.
 */
package app.dratetec

import app.claims.FnolViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ErrorStateCollector(
    private val viewModel: FnolViewModel,
    private val fragment: FnolDateTimeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fnolStateFlow
            .collectLatest(UiStateBinder(fragment))
    }
}
