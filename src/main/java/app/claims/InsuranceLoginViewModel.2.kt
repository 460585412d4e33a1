/*
 * Runs the insurance login screen's actions as one-shot events. Each public method launches a
 * coroutine in viewModelScope, emits true on the loading flow, then collects a flow from one of
 * the injected use cases. Every event stream is a private or internal MutableSharedFlow paired
 * with a read-only public SharedFlow. Login and policy-link results go to collector objects that
 * receive this view model, while forgot-password results are handled inline.
 */
package app.claims

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.insurance2.AutoPolicyFlowProvider
import app.insurance2.InsuranceConnectStatusLoader
import app.insurance2.InsuranceInfoUrlFetcher
import app.insurance2.InsuranceLoginUseCase
import app.insurance2.InsurancePolicyConnector
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoUrlType
import com.cyrano.core.utils.UserId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for insurance login screen.
 * Handles login, forgot password, and policy linking.
 */
class InsuranceLoginViewModel(
    private val insuranceLoginUseCase: InsuranceLoginUseCase,
    private val getInsuranceInfoUrlUseCase: InsuranceInfoUrlFetcher,
    internal val getInsuranceLinkStatusUseCase: InsuranceConnectStatusLoader,
    internal val getUserAutoPoliciesToConnectUseCase: AutoPolicyFlowProvider,
    private val policyLinkUseCase: InsurancePolicyConnector
) : ViewModel() {
    /**
     * Each holder uses the default MutableSharedFlow settings, so nothing is replayed and a value
     * emitted with no subscriber is dropped; the screen must be collecting before it calls a
     * method. The public view reads the holder during construction, so the lazy value is created
     * then.
     */
    internal val loadingFlowHolder by lazy { MutableSharedFlow<Boolean>() }
    val loadingState: SharedFlow<Boolean> = loadingFlowHolder.asSharedFlow()

    internal val policiesFlowHolder by lazy { MutableSharedFlow<List<AutoInsurancePolicy>>() }
    val policies: SharedFlow<List<AutoInsurancePolicy>> = policiesFlowHolder.asSharedFlow()

    internal val refreshFlowHolder by lazy { MutableSharedFlow<Unit>() }
    val refreshEvents: SharedFlow<Unit> = refreshFlowHolder.asSharedFlow()

    private val linkResultFlowHolder by lazy { MutableSharedFlow<String>() }
    val linkResult: SharedFlow<String> = linkResultFlowHolder.asSharedFlow()

    internal val errorFlowHolder by lazy { MutableSharedFlow<Throwable>() }
    val errors: SharedFlow<Throwable> = errorFlowHolder.asSharedFlow()

    internal val navigationFlowHolder by lazy { MutableSharedFlow<Unit>() }
    val navigationEvents: SharedFlow<Unit> = navigationFlowHolder.asSharedFlow()

    private val messageFlowHolder by lazy { MutableSharedFlow<String>() }
    val message: SharedFlow<String> = messageFlowHolder.asSharedFlow()

    private val tokenFlowHolder by lazy { MutableSharedFlow<String>() }
    val token: SharedFlow<String> = tokenFlowHolder.asSharedFlow()

    /**
     * The emit runs in a coroutine because emit is a suspend call, and collectors of refreshEvents
     * receive only a Unit signal.
     */
    fun refreshPolicies() {
        viewModelScope.launch {
            refreshFlowHolder.emit(Unit)
        }
    }

    fun openForgotPassword() {
        viewModelScope.launch {
            loadingFlowHolder.emit(true)
            getInsuranceInfoUrlUseCase.getInfoUrl(InsuranceInfoUrlType.FORGOT_PASSWORD).collect { result ->
                loadingFlowHolder.emit(false)
                result.onSuccess { url ->
                    linkResultFlowHolder.emit(url)
                }.onFailure { error ->
                    errorFlowHolder.emit(error)
                }
            }
        }
    }

    /**
     * The user id and the password go into the request as given.
     */
    fun login(userId: String, password: String, rememberMe: Boolean) {
        viewModelScope.launch {
            loadingFlowHolder.emit(true)
            val request = InsuranceLoginRequest(
                username = UserId(userId),
                password = password
            )
            // The view model passes itself to the collector along with rememberMe, and its
            // internal holders are visible to a collector in the same module. Nothing in this
            // method emits false on the loading flow.
            insuranceLoginUseCase.login(request).collect(LoginResultCollector(rememberMe, this@InsuranceLoginViewModel))
        }
    }

    fun linkPolicy(policyId: String) {
        viewModelScope.launch {
            loadingFlowHolder.emit(true)
            // Each value from connectPolicy goes to PolicyLinkResultCollector, which gets this
            // view model but not the policy id.
            policyLinkUseCase.connectPolicy(policyId).collect(PolicyLinkResultCollector(this@InsuranceLoginViewModel))
        }
    }
}
