/*
 * Turns a policy activation URL response into a policy details update. Each collector is built
 * with one policy and its documents; on a successful result, inside runWithSessionCheck, it
 * renders a loading event whose success callback emits a PolicyDetailsState on the view model's
 * update flow.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import app.insurance.state.PolicyDetailsState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.viewstate.ViewState
import app.cyrano.api.InsurancePolicy

class UrlResponseCollector(
    private val policy: PolicyViewModel,
    private val insurance: InsurancePolicy,
    private val documents: List<PolicyDocument>
) : FlowCollector<Result<UrlTextResponse>> {

    override suspend fun emit(value: Result<UrlTextResponse>) {
        with(policy) {
            runWithSessionCheck(value) {
                value.onSuccess { activationUrl ->
                    policy.policyViewStateHandler.render(ViewState.LoadingEvent, onSuccess = {
                        policy.viewModelScope.launch {
                            // The state joins the constructor's policy data and documents with the
                            // response; isAutoPolicy comes from a runtime type check on the
                            // policy.
                            policy.policyUpdateMutableFlow.emit(
                                PolicyDetailsState(
                                    policyId = insurance.cyranoPolicyId,
                                    isAutoPolicy = insurance is AutoInsurancePolicy,
                                    policyActivationStatus = insurance.policyActivationStatus,
                                    documents = documents,
                                    activationRequest = activationUrl
                                )
                            )
                        }
                    })
                }
            }
        }
    }
}
