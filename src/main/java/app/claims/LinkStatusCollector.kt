/*
 * Reacts to each link-status result: a linked account sets the page state to Ready(CASHBACK) and
 * then Loading, an unlinked one fetches the auto-policy status for SessionExpiryCollector with the
 * same view model and callback, and a failure sets Loading.
 */
package app.claims

import app.injection.Screen
import app.result2.Resource
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import kotlinx.coroutines.flow.FlowCollector

class LinkStatusCollector(
    private val viewModel: InsuranceViewModel,
    private val callback: (String) -> Unit
) : FlowCollector<Result<InsuranceConnectStatusResponse>> {
    override suspend fun emit(value: Result<InsuranceConnectStatusResponse>) {
        value.onSuccess {
            if (it.linked) {
                viewModel.mutablePageState.value = Resource.Ready(Screen.CASHBACK)
                viewModel.mutablePageState.value = Resource.Loading
            } else {
                // collect suspends emit until the policy-status flow completes.
                viewModel.getUserAutoPoliciesConnectionStatusUseCase.fetchAutoPolicyStatus(Unit).collect(SessionExpiryCollector(viewModel, callback))
            }
        }.onFailure {
            viewModel.mutablePageState.value = Resource.Loading
        }
    }
}
