/*
 * Success triggers updateFnolClaim; failure publishes the throwable as an error view state; both
 * outcomes are logged.
 */
package app.claims

import app.viewstate.ViewState
import kotlin.Result
import timber.log.Timber

internal class UnitResultHandler(
    private val result: Result<Unit>,
    private val viewModel: FnolViewModel
) {
    operator fun invoke() {
        result.onSuccess {
            viewModel.updateFnolClaim()
            Timber.d("succeed")
        }
        result.onFailure {
            viewModel.setFnolState(ViewState.Error(it))
            Timber.d(it.toString())
        }
    }
}
