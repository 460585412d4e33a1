package app.claims

import kotlinx.coroutines.flow.FlowCollector
import app.viewstate.ViewState
import l4.handle
import app.cyrano.api.InsurancePolicy

class PolicyListCollector(private val policy: PolicyViewModel)
    : FlowCollector<Result<List<InsurancePolicy>>> {

    /**
     * Unlike the document collectors, this one never touches the loading flow; progress is driven
     * through the view state handler instead.
     */
    override suspend fun emit(value: Result<List<InsurancePolicy>>) {
        with(policy) {
            value.runWithSessionCheck {
                value.onSuccess { items ->
                    policy.policyViewStateHandler.handle(
                        event = ViewState.LoadingEvent,
                        hasCachedData = { items.isEmpty() },
                        onContent = { policy.publishPolicies(items) }
                    )
                }
                value.onFailure { error -> policy.policyViewStateHandler.handle(ViewState.Error(error)) }
            }
        }
    }
}
