/*
 * Exposes one-shot UI events for insurance policies as read-only shared flows, each backed by a
 * private or internal mutable flow. Public actions launch work in viewModelScope, collect a
 * use-case flow and turn the results into events such as a loading flag, a document triple, a
 * navigation screen or the policy list. Policy lists, downloaded PDFs and document lookups are
 * handled by separate collector objects that receive this view model, while the view state handler
 * carries the loading and error state of the details screen.
 */
package app.claims

import androidx.lifecycle.viewModelScope
import app.cyrano.api.InsurancePolicy
import app.injection.Screen
import app.insurance2.DocumentBytesFlow
import app.insurance2.PolicyDocumentsFlow
import app.insurance2.PolicyListFetcher
import app.insurance2.PolicyPairConnector
import app.insurance2.UrlTextFlow
import app.insurance2.UserIdFlow
import app.insurance.state.PolicyDetailsState
import app.viewstate.ViewState
import com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument
import app.viewstate.ViewStateHandler
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The cached user id use case is passed on to InsuranceSessionViewModel.
 */
class PolicyViewModel constructor(
    private val getDigitalPinkSlipForAutoPolicy: DocumentBytesFlow,
    internal val getDigitalPinkSlipTermsUseCase: UrlTextFlow,
    private val getAllInsurancePoliciesForUserUseCase: PolicyListFetcher,
    private val getAvailablePolicyDocumentsByTypeUseCase: PolicyDocumentsFlow,
    private val downloadInsurancePolicyDocumentUseCase: PolicyPairConnector,
    override val getCachedInsuranceUserIdUseCase: UserIdFlow,
    val policyViewStateHandler: ViewStateHandler
) : InsuranceSessionViewModel(getCachedInsuranceUserIdUseCase) {

    /**
     * These shared flows have no replay and no buffer, so anything emitted while no one is
     * collecting is dropped rather than kept for later collectors.
     */
    private val policiesMutableFlow by lazy { MutableSharedFlow<List<InsurancePolicy>>() }
    val policiesFlow = policiesMutableFlow.asSharedFlow()
    private val refreshMutableFlow by lazy { MutableSharedFlow<Unit>() }
    val refreshFlow = refreshMutableFlow.asSharedFlow()
    internal val loadingMutableFlow by lazy { MutableSharedFlow<Boolean>() }
    val loadingFlow = loadingMutableFlow.asSharedFlow()
    internal val downloadMutableFlow by lazy { MutableSharedFlow<Unit>() }
    val downloadFlow = downloadMutableFlow.asSharedFlow()
    private val policyDetailsMutableFlow by lazy { MutableSharedFlow<Screen>() }
    val policyDetailsFlow = policyDetailsMutableFlow.asSharedFlow()
    internal val documentMutableFlow by lazy { MutableSharedFlow<Triple<String, String, ByteArray>>() }
    val documentFlow = documentMutableFlow.asSharedFlow()
    internal val policyUpdateMutableFlow by lazy { MutableSharedFlow<PolicyDetailsState>() }
    val policyUpdateFlow = policyUpdateMutableFlow.asSharedFlow()

    /**
     * The handler starts in the loading state and does not keep old content when an error is
     * rendered.
     */
    init {
        policyViewStateHandler.initialize(
            keepContentOnError = false,
            viewState = ViewState.LoadingAction
        )
    }

    /**
     * Loading is switched on once, then each result from the pink slip flow may produce one
     * document event; a failed result emits no document.
     */
    fun fetchPinkSlipForAuto(policyId: String) {
        viewModelScope.launch {
            loadingMutableFlow.emit(true)
            getDigitalPinkSlipForAutoPolicy.loadDocumentBytes(documentId = policyId).collect {
                when {
                    it.isSuccess -> {
                        // On success with no data an empty byte array is emitted, so collectors
                        // always receive a document event; like the pass collector, the triple is
                        // the wallet pass's MIME type, file extension and bytes.
                        documentMutableFlow.emit(
                            value = Triple("application/vnd.apple.pkpass", ".pkpass", it.getOrNull() ?: ByteArray(size = 0))
                        )
                    }
                    else -> {
                        // nothing for now
                    }
                }

                // This runs after every result, failed ones included, so the loading indicator is
                // always cleared once a result arrives.
                loadingMutableFlow.emit(false)
            }
        }
    }

    /**
     * The policy id and document id travel together as one pair, and every result is handed to the
     * PDF collector.
     */
    fun downloadDocument(policyId: String, documentId: String) {
        viewModelScope.launch {
            loadingMutableFlow.emit(true)
            downloadInsurancePolicyDocumentUseCase.connectPair(
                policyPair = Pair(policyId, documentId)
            ).collect { result ->
                result.collectByPdf(
                    payloadKey = policyId,
                    documentKey = documentId
                )
            }
        }
    }

    /**
     * The collector gets this view model, which lets it reach internal members such as
     * publishPolicies.
     */
    fun fetchAllPolicies() {
        viewModelScope.launch {
            getAllInsurancePoliciesForUserUseCase.fetchPolicies(Unit).collect(PolicyListCollector(this@PolicyViewModel))
        }
    }

    /**
     * The details screen event is sent and the loading state is rendered before documents are
     * requested, so the screen opens first and shows a spinner.
     */
    fun loadPolicyDetails(policy: InsurancePolicy) {
        viewModelScope.launch {
            policyDetailsMutableFlow.emit(value = Screen.POLICY_DETAILS)
            policyViewStateHandler.render(ViewState.LoadingAction)

            // An auto policy looks up documents under "auto" and a property policy under "home";
            // any other policy type throws an IllegalStateException with no message, and nothing
            // is collected.
            when(policy) {
                is AutoInsurancePolicy -> getAvailablePolicyDocumentsByTypeUseCase.loadPolicyDocuments(
                    insuranceId = "auto"
                )
                is PropertyInsurancePolicy -> getAvailablePolicyDocumentsByTypeUseCase.loadPolicyDocuments(
                    insuranceId = "home"
                )
                else -> throw IllegalStateException()
            }.collect { result ->
                result.collectBy(policy = policy)
            }
        }
    }

    /** Hands a downloaded policy document on to documentFlow as a PDF (see PdfResultCollector). */
    private suspend fun Result<ByteArray>.collectByPdf(payloadKey: String, documentKey: String) =
        PdfResultCollector(this@PolicyViewModel).emit(this)

    /** With the policy's documents loaded, fetches the pink slip terms and publishes the details. */
    private suspend fun Result<List<PolicyDocument>>.collectBy(policy: InsurancePolicy) =
        ResultCollector(this@PolicyViewModel, policy).emit(this)

    /**
     * The result's own exception is used when it has one; otherwise, as with a successful result,
     * a new IllegalStateException carrying the given message is rendered.
     */
    private fun Result<*>.publishPolicyError(message: String) =
        policyViewStateHandler.render(ViewState.Error(exceptionOrNull() ?: IllegalStateException(message)))

    /**
     * A new coroutine is launched so that code which cannot suspend can still publish a list.
     */
    internal fun publishPolicies(policies: List<InsurancePolicy>) {
        viewModelScope.launch {
            policiesMutableFlow.emit(policies)
        }
    }
}
