/*
 * Sends a loaded list of insurance policies to the view model's policy view state handler, inside
 * runWithSessionCheck; unlike the download collectors, it leaves the loading flag untouched.
 */
package app.claims

import kotlinx.coroutines.flow.FlowCollector
import app.viewstate.ViewState
import app.cyrano.api.InsurancePolicy

class PolicyListCollector(private val policy: PolicyViewModel)
    : FlowCollector<Result<List<InsurancePolicy>>> {

    override suspend fun emit(value: Result<List<InsurancePolicy>>) {
        with(policy) {
            runWithSessionCheck(value) {
                // The empty check and the publish step go to render as lambdas, so the handler
                // decides whether an empty list is shown as empty data or published.
                value.onSuccess { items ->
                    policy.policyViewStateHandler.render(
                        viewState = ViewState.LoadingEvent,
                        emptyDataPredicate = { items.isEmpty() },
                        onSuccess = { policy.publishPolicies(items) }
                    )
                }
                // A failure is rendered as an error state that carries the exception.
                value.onFailure { error -> policy.policyViewStateHandler.render(ViewState.Error(error)) }
            }
        }
    }
}
