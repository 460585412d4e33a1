/*
 * Forwards every value from the view model's fnolStateFlow to the fragment's state display, for as
 * long as the launching coroutine runs.
 */
package app.dratetec

import fnol.DamageToContentFragment
import app.claims.FnolViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Observes UI state changes and updates the state display
internal class UiStateObserver(
    private val viewModel: FnolViewModel,
    private val fragment: DamageToContentFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used, and collection lasts until the flow completes or the
        // coroutine is cancelled.
        viewModel.fnolStateFlow.collectLatest { uiState ->
            fragment.binding.stateDisplay.setUiState(uiState)
        }
    }
}
