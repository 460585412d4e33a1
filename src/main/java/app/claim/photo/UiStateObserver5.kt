/*
 * Sends each form state emitted by the view model to the fragment's state display. The call keeps
 * suspending until collection ends or is cancelled.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UiStateObserver5(
    private val viewModel: AutoClaimViewModel,
    private val fragment: DamageToThirdVehicleFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.formState.collectLatest {
            fragment.binding.stateDisplay.setUiState(it)
        }
    }
}
