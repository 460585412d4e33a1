package app.claims

import app.viewstate.ViewState
import com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument
import app.cyrano.api.InsurancePolicy
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each policy-list result to the owning view model; on success it loads the pink-slip
 * terms text and hands it on with the policies and the given one, on failure it renders the error.
 */
class ResultCollector(
    private val owner: PolicyViewModel,
    private val collector: InsurancePolicy
) : FlowCollector<Result<List<PolicyDocument>>> {

    override suspend fun emit(value: Result<List<PolicyDocument>>) {
        owner.runWithSessionCheck(value) {
            value.onSuccess { items ->
                owner.getDigitalPinkSlipTermsUseCase.loadUrlText(Unit).collect(UrlResponseCollector(owner, collector, items))
            }.onFailure { e ->
                // The error state is rendered, so the details screen shows the failure.
                owner.policyViewStateHandler.render(ViewState.Error(e))
            }
            // The block ends in Unit, so the success or failure chain's value never leaks out as
            // the block's result.
            Unit
        }
    }

}
