/*
 * Runs an insurance account login and a later policy link, and turns each use-case flow result
 * into a PoliciesState posted on the one shared eventQueue. login posts Loading, then either the
 * policies found or the kind of error. linkPolicy posts Dismissed, then Closed or Warning for each
 * result. resetState posts Idle.
 */
package app.claims

import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.insurance2.InsuranceLoginFlowProvider
import app.insurance2.InsurancePolicyConnector
import app.payment.ui.AutoInsurancePoliciesFragment.PoliciesState
import app.viewmodel.BaseViewModel
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.model.exception.InvalidInsuranceCredentialsException
import com.cyrano.core.data.model.exception.NoActiveAutoPoliciesException
import com.cyrano.core.utils.UserId
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loginUseCase: InsuranceLoginFlowProvider,
    private val policyLinkUseCase: InsurancePolicyConnector
) : BaseViewModel() {
    val eventQueue: LiveEvent<PoliciesState> by lazy { LiveEvent<PoliciesState>() }

    fun login(userName: String, password: String) {
        viewModelScope.launch {
            eventQueue.post(PoliciesState.Loading)
            loginUseCase.login(
                InsuranceLoginRequest(
                    username = UserId(userName),
                    password = password
                )
            ).collect { result ->
                result.onSuccess { response ->
                    val policies = response.policies
                    // A null policy list and an empty one both end in Empty, the same state that
                    // NoActiveAutoPoliciesException gives. For example, an empty list posts Empty,
                    // and a list of two policies posts PoliciesPresent holding both.
                    if (policies == null) eventQueue.post(PoliciesState.Empty)
                    else {
                        if (policies.isNotEmpty()) {
                            eventQueue.post(PoliciesState.PoliciesPresent(policies))
                        } else eventQueue.post(PoliciesState.Empty)
                    }
                }
                result.onFailure {
                    when(it) {
                        // These branches compare the failure by equality against the named
                        // objects, so only those exact values match. Any other throwable posts
                        // ErrorMessage.
                        InvalidInsuranceCredentialsException -> {
                            eventQueue.post(PoliciesState.ErrorShown)
                        }
                        NoActiveAutoPoliciesException -> {
                            eventQueue.post(PoliciesState.Empty)
                        }
                        else -> {
                            eventQueue.post(PoliciesState.ErrorMessage)
                        }
                    }
                }
            }
        }
    }

    fun resetState() {
        eventQueue.post(PoliciesState.Idle)
    }

    fun linkPolicy(policyId: String) {
        viewModelScope.launch {
            // Dismissed is posted before the link request starts, and then Closed or Warning
            // follows for each result the connect flow emits.
            eventQueue.post(PoliciesState.Dismissed)

            policyLinkUseCase.connectPolicy(policyId).collect { result ->
                result.onSuccess {
                    eventQueue.post(PoliciesState.Closed)
                }

                result.onFailure {
                    eventQueue.post(PoliciesState.Warning)
                }
            }
        }
    }
}
