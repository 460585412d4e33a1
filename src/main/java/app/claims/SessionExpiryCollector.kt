/*
 * Handles the auto-policy status result: success publishes the linked info, then sets both
 * insurance status and page state to Loading, and every failure also leaves the page state at
 * Loading.
 */
package app.claims

import app.insurance.InsuranceLinkedInfo
import app.result2.Resource
import com.cyrano.core.data.model.exception.InsuranceSessionExpiredException
import kotlinx.coroutines.flow.FlowCollector

class SessionExpiryCollector(
    private val viewModel: InsuranceViewModel,
    private val callback: (String) -> Unit
) : FlowCollector<Result<InsuranceLinkedInfo>> {
    override suspend fun emit(value: Result<InsuranceLinkedInfo>) {
        value.onSuccess {
            viewModel.mutableInsuranceStatus.value = Resource.Ready(it)
            viewModel.mutableInsuranceStatus.value = Resource.Loading
            viewModel.mutablePageState.value = Resource.Loading
        }.onFailure { error ->
            when (error) {
                is InsuranceSessionExpiredException -> {
                    // Only a session-expired error loads the cached insurance user id into
                    // SessionExpiryCollector2 with the callback, and that collect finishes before
                    // the page state is set.
                    viewModel.getCachedInsuranceUserIdUseCase.loadUserId(Unit).collect(SessionExpiryCollector2(callback))
                    viewModel.mutablePageState.value = Resource.Loading
                }
                else -> viewModel.mutablePageState.value = Resource.Loading
            }
        }
    }
}
