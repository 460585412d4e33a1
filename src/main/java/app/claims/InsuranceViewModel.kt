/*
 * Holds the insurance screen's UI state as flows and starts the use-case calls that feed them.
 * Each public read-only view wraps a mutable flow. Most mutable flows are internal so that
 * collector classes in this package can write back into them. Each action launches a coroutine in
 * viewModelScope, gets a flow from its use case and collects it with a collector bound to this
 * view model. That collector decides how each emission changes state. The UI observes page state,
 * loading flags, insurance status, session and refresh events, and navigation events.
 */
package app.claims

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventsTracker
import app.constants.LiveEvent
import app.di.singleton.Router
import app.injection.Screen
import app.insurance.InsuranceLinkedInfo
import app.insurance2.AutoPolicyStatusFetcher
import app.insurance2.InsuranceConnectStatusLoader
import app.insurance2.InsuranceInfoUrlFetcher
import app.insurance2.PolicyStatusFlowProvider
import app.insurance2.UserIdFlow
import app.result2.Resource
import app.viewmodel.BaseViewModel
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoUrlType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InsuranceViewModel(
    private val getInsuranceLinkedStatusUseCase: InsuranceConnectStatusLoader,
    internal val getUserAutoPoliciesConnectionStatusUseCase: AutoPolicyStatusFetcher,
    internal val getCachedInsuranceUserIdUseCase: UserIdFlow,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val getInsuranceInfoUrlUseCase: InsuranceInfoUrlFetcher,
    private val deleteCachedInsuranceIdUseCase: PolicyStatusFlowProvider,
    private val navigationRouter: Router
): BaseViewModel() {

    // region State and Event Flows

    internal val mutableLoading by lazy { MutableStateFlow(false) }
    /**
     * Calling asStateFlow here forces the lazy flow to be created during construction, so this
     * view and every internal writer share one instance.
     */
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Internal so that collectors in this package can emit session events; nothing in this class
     * emits on it.
     */
    internal val mutableSessionEvents by lazy { MutableSharedFlow<String>() }
    val sessionEvents: SharedFlow<String> = mutableSessionEvents.asSharedFlow()

    /**
     * Default MutableSharedFlow has no replay, so a refresh emitted while nobody is subscribed is
     * not delivered later.
     */
    private val mutableRefreshEvents by lazy { MutableSharedFlow<Unit>() }
    val refreshEvents: SharedFlow<Unit> = mutableRefreshEvents.asSharedFlow()

    /**
     * Starts true; the internal getter below hands out this same instance, so writes from
     * UserIdCollector show up in quoteLoading.
     */
    private val internalQuoteLoading: MutableStateFlow<Boolean> by lazy { MutableStateFlow(true) }
    internal val mutableQuoteLoading: MutableStateFlow<Boolean> get() = internalQuoteLoading
    val quoteLoading: StateFlow<Boolean> = internalQuoteLoading.asStateFlow()

    /**
     * Starts as Loading; kept behind the private pageState and exposed only through pageStateFlow.
     */
    internal val mutablePageState by lazy { MutableStateFlow<Resource<Screen>>(Resource.Loading) }
    private val pageState: StateFlow<Resource<Screen>> = mutablePageState.asStateFlow()

    internal val mutableInsuranceStatus by lazy { MutableStateFlow<Resource<InsuranceLinkedInfo>>(Resource.Loading) }
    val insuranceStatus: StateFlow<Resource<InsuranceLinkedInfo>> = mutableInsuranceStatus.asStateFlow()

    val navigationEvents = LiveEvent<Unit>()

    // endregion

    // region Public Control Functions

    fun showPolicy() {
        mutablePageState.value = Resource.Ready(Screen.POLICY)

        mutablePageState.value = Resource.Loading
    }

    fun showBilling() {
        mutablePageState.value = Resource.Ready(Screen.BILLING)

        mutablePageState.value = Resource.Loading
    }

    fun triggerNavigation() {
        navigationEvents.post(Unit)
    }

    fun refresh() {
        // emit suspends, so it runs in viewModelScope and is cancelled with the view model.
        viewModelScope.launch {
            mutableRefreshEvents.emit(Unit)
        }
    }

    // endregion

    fun handleSessionExpiry(onSessionExpiry:(userId: String) -> Unit) {
        // Set to Idle before the link-status flow is collected, with the caller's callback passed
        // through to the collector.
        mutablePageState.value = Resource.Idle

        viewModelScope.launch {
            val res = getInsuranceLinkedStatusUseCase.observeConnectStatus(Unit)

            res.collect(
                LinkStatusCollector(
                    viewModel = this@InsuranceViewModel,
                    onSessionExpiry
                )
            )
        }
    }

    // region UseCase Invocation Functions
    fun getQuote() {
        // The analytics event is sent before the URL fetch starts, so it is recorded even if the
        // fetch fails.
        analyticsEventsTracker.onMessage(QUICK_QUOTE_EVENT)

        viewModelScope.launch {
            // Nothing in this class sets loading back to false; that is left to whatever handles
            // the collected messages.
            mutableLoading.value = true

            val res = getInsuranceInfoUrlUseCase.getInfoUrl(InsuranceInfoUrlType.GET_QUOTE)

            res.collect(
                MessageCollector(
                    viewModel = this@InsuranceViewModel
                )
            )
        }
    }

    fun deleteCachedInsuranceId() {
        viewModelScope.launch {
            val res = deleteCachedInsuranceIdUseCase.fetchStatus(Unit)

            res.collect(
                TrueFlagCollector(
                    viewModel = this@InsuranceViewModel
                )
            )
        }
    }

    fun loadCachedUserId() {

        viewModelScope.launch {

            val userIdFlow = getCachedInsuranceUserIdUseCase.loadUserId(Unit)
            // collect suspends until the flow completes, so each call keeps its own coroutine and
            // collector alive.
            userIdFlow.collect(
                UserIdCollector(
                    viewModel = this@InsuranceViewModel
                )
            )
        }
    }

    // endregion

    // region Public StateFlow Getters
    val pageStateFlow get() = pageState

    // endregion

    private companion object {
        private const val QUICK_QUOTE_EVENT = "ux_insurance_quote"
    }

}
