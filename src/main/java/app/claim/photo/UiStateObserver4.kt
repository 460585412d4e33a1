/*
 * Collects the view model's form state and hands each value to the fragment's status view, where
 * collectLatest cancels an unfinished update once a newer state arrives.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UiStateObserver4(
    private val viewModel: AutoClaimViewModel,
    private val fragment: ClaimPhotoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.formState.collectLatest { uiState ->
            val binding = fragment.binding
            binding.statusView.setUiState(uiState)
        }
    }
}
