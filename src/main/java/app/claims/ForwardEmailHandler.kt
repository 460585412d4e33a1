/*
 * Success shows the loading event and updateAction; failure shows submitAction instead of
 * publishing an error state.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailResponse
import kotlin.Result
import timber.log.Timber

internal class ForwardEmailHandler(
    private val result: Result<ForwardClaimEmailResponse>,
    private val viewModel: FnolViewModel
) {
    operator fun invoke() {
        result.onSuccess {
            viewModel.showLoadingEvent()
            viewModel.updateAction.show()
            Timber.d(it.success.toString())
        }
        result.onFailure {
            // The view state itself is left unchanged on failure.
            viewModel.submitAction.show()
            Timber.d(it.toString())
        }
    }
}
