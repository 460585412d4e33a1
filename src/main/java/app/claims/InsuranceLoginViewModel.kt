/*
 * Runs the insurance login and unlink actions for a screen and exposes their progress as flows: a
 * loading flag, errors and one-shot events. login first checks that the app user is authenticated.
 * It then submits the insurance credentials with the chosen policies. Depending on the refresh
 * flag and the link status, it either signals a refresh or loads auto policies for the user to
 * connect. Each action sets loading to true when it starts and back to false before emitting its
 * outcome.
 */
package app.claims

import androidx.lifecycle.viewModelScope
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.InvalidInsuranceCredentialsException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

/**
 * Each injected use case is used only through the flow it returns, and that flow is collected
 * inside viewModelScope.
 */
class InsuranceLoginViewModel @Inject constructor(
    private val authenticatedUseCase: InsuranceAuthenticatedUseCase,
    private val getInsuranceLinkStatusUseCase: GetInsuranceLinkStatusUseCase,
    private val getUserAutoPoliciesToConnectUseCase: GetUserAutoPoliciesToConnectUseCase,
    private val loginInsuranceUserCase: LoginInsuranceUserCase,
    private val unlinkInsuranceUseCase: UnlinkInsuranceUseCase,
) : BaseViewModel() {

    override val defaultBannerId = Banner.CLAIM_BENEFITS

    /**
     * Starts false. Both login and unlinkInsurance set it true on launch and reset it before every
     * outcome they emit.
     */
    private val _loadings: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val loadings: StateFlow<Boolean> = _loadings.asStateFlow()

    /**
     * A shared flow with no replay, so an error emitted while nothing collects is never delivered
     * to a later collector.
     */
    private val _errors = MutableSharedFlow<Throwable>()
    override val errors: SharedFlow<Throwable> = _errors.asSharedFlow()

    /**
     * Carries no data. It is the common outcome when there is nothing more to show, such as a
     * refresh login, an already linked account, a failed status or policy load, an empty policy
     * list or a successful unlink.
     */
    private val _refresh = MutableSharedFlow<Unit>()
    val refresh: SharedFlow<Unit> = _refresh.asSharedFlow()

    /**
     * Only non-empty lists are emitted here.
     */
    private val _insurancePolicies = MutableSharedFlow<List<InsuranceConsentResponse>>()
    val insurancePolicies: SharedFlow<List<InsuranceConsentResponse>> = _insurancePolicies.asSharedFlow()

    // Emitted when the insurance credentials are rejected.
    private val _onLoginNavigate = MutableSharedFlow<Unit>()
    val onLoginNavigate: SharedFlow<Unit> = _onLoginNavigate.asSharedFlow()

    /**
     * When refresh is true, the link-status and policy lookups are skipped after a successful
     * login.
     */
    fun login(
        username: String,
        password: String,
        policies: List<InsuranceConsentResponse>,
        refresh: Boolean = false
    ) {
        viewModelScope.launch {
            _loadings.emit(true)
            try {
                // single() expects exactly one authentication result. An empty flow, or one with
                // several values, throws and lands in the catch below. A failed result counts as
                // not authenticated through getOrDefault(false).
                val authenticatedResult = authenticatedUseCase.authenticated(Unit).single()
                val isAuthenticated = authenticatedResult.getOrDefault(false)

                if (isAuthenticated) {
                    loginInsuranceUserCase.login(
                        LoginInsuranceUserCase.Param(
                            username = username,
                            password = password,
                            policies = policies
                        )
                    ).collect { loginResult ->
                        when {
                            loginResult.isSuccess -> {
                                // Unwraps the success value only to confirm it; the value itself
                                // is discarded.
                                loginResult.getOrThrow()

                                if (refresh) {
                                    _loadings.emit(false)
                                    _refresh.emit(Unit)
                                } else {
                                    // Status arrives as a flow, so every status it emits runs the
                                    // branch below again.
                                    getInsuranceLinkStatusUseCase.observeConnectStatus(Unit).collect { statusResult ->
                                        when {
                                            statusResult.isSuccess -> {
                                                val state = statusResult.getOrThrow()

                                                when {
                                                    !state.linked -> {
                                                        // Auto policies are loaded only when the account is
                                                        // not yet linked.
                                                        getUserAutoPoliciesToConnectUseCase.loadAutoPolicies(Unit).collect { policyResult ->
                                                            _loadings.emit(false)

                                                            when {
                                                                policyResult.isSuccess -> {
                                                                    // A list of two policies is emitted to
                                                                    // insurancePolicies, while an empty list falls
                                                                    // through the elvis to a refresh.
                                                                    policyResult.getOrThrow().takeIf { it.isNotEmpty() }
                                                                        ?.let { _insurancePolicies.emit(it) }
                                                                        ?: _refresh.emit(Unit)
                                                                }
                                                                // A failed policy load is not reported as an error;
                                                                // it only triggers a refresh.
                                                                policyResult.isFailure -> _refresh.emit(Unit)
                                                            }
                                                        }
                                                    }
                                                    else -> {
                                                        _loadings.emit(false)
                                                        _refresh.emit(Unit)
                                                    }
                                                }
                                            }
                                            statusResult.isFailure -> {
                                                _loadings.emit(false)
                                                _refresh.emit(Unit)
                                            }
                                        }
                                    }
                                }
                            }
                            loginResult.isFailure -> {
                                val error = loginResult.exceptionOrNull() ?: return@collect
                                _loadings.emit(false)

                                // Rejected credentials go to onLoginNavigate instead of errors.
                                // Every other failure goes to errors.
                                when (error) {
                                    is InvalidInsuranceCredentialsException -> _onLoginNavigate.emit(Unit)
                                    else -> _errors.emit(error)
                                }
                            }
                        }
                    }
                } else {
                    // No login is attempted when the user is not authenticated. This case is
                    // reported as an IllegalAccessException.
                    _loadings.emit(false)
                    _errors.emit(IllegalAccessException("token expired"))
                }
            } catch (e: Exception) {
                // Catches anything thrown above, including from single() or inside the collect
                // blocks, then clears loading and reports the exception.
                _loadings.emit(false)
                _errors.emit(e)
            }
        }
    }

    /**
     * On success, the Unit from the result is forwarded as a refresh. On failure, its exception is
     * emitted to errors.
     */
    fun unlinkInsurance() {
        viewModelScope.launch {
            _loadings.emit(true)
            unlinkInsuranceUseCase.unlink(Unit).collect { result: Result<Unit> ->
                _loadings.emit(false)

                when {
                    result.isSuccess -> _refresh.emit(result.getOrThrow())
                    result.isFailure -> result.exceptionOrNull()?.let { _errors.emit(it) }
                }
            }
        }
    }
}
