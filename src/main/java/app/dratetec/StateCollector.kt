/*
 * Passes each uiState value to a StateUpdater for the fragment; collectLatest cancels an
 * unfinished update when newer state arrives.
 */
package app.dratetec

import app.claims.FnolViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateCollector(
    private val viewModel: FnolViewModel,
    private val fragment: FnolDateTimeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState
            .collectLatest(StateUpdater(fragment))
    }
}
