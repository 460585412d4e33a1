/*
 * Loads a bill overview, drives a shared view-state handler through loading, event and error
 * states, and passes the loaded invoice to observers through one-shot shared flows. runDirectPay
 * collects the use case, passes each result through runWithSessionCheck, and on success renders
 * LoadingEvent with processInvoice as its success action. processInvoice may send a refresh signal
 * before it sends the invoice. emitDismiss reuses the same load and sends its dismiss event from
 * the success branch.
 */
package app.claims

import androidx.lifecycle.viewModelScope
import app.billing.InsuranceBillingViewModel as OnlineInvoiceModel
import app.insurance2.PolicyDocumentFetcher
import app.insurance2.UserIdFlow
import app.leaderboard.usecase.GetBillOverviewUseCase
import app.viewstate.UiState
import app.viewstate.ViewState
import app.viewstate.ViewStateHandler
import com.cyrano.core.data.model.common.PaymentType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class InsuranceBillingViewModel(
    private val getInsuranceBillingDetailsUseCase: GetBillOverviewUseCase,
    internal val downloadInvoiceFileUseCase: PolicyDocumentFetcher,
    override val getCachedInsuranceUserIdUseCase: UserIdFlow,
    internal val viewStateHandler: ViewStateHandler,
) : InsuranceSessionViewModel(getCachedInsuranceUserIdUseCase) {

    /**
     * A default MutableSharedFlow has no replay or buffer. An emit with no collector is dropped,
     * and an emit suspends until every active collector has taken the value.
     */
    private val invoiceEventsFlow: MutableSharedFlow<OnlineInvoiceModel?> by lazy { MutableSharedFlow() }
    val invoiceEvents: SharedFlow<OnlineInvoiceModel?> = invoiceEventsFlow.asSharedFlow()
    private val refreshEventsFlow: MutableSharedFlow<Unit> by lazy { MutableSharedFlow() }
    private val refreshEvents: SharedFlow<Unit> = refreshEventsFlow.asSharedFlow()
    internal val pdfBytesFlow: MutableSharedFlow<ByteArray?> by lazy { MutableSharedFlow() }
    val pdfBytes: SharedFlow<ByteArray?> = pdfBytesFlow.asSharedFlow()
    internal val loadingFlow: MutableSharedFlow<Boolean?> by lazy { MutableSharedFlow() }
    val loading: SharedFlow<Boolean?> = loadingFlow.asSharedFlow()
    val viewState: StateFlow<UiState> by lazy { viewStateHandler.state }
    private val successEventsFlow: MutableSharedFlow<Unit> by lazy { MutableSharedFlow() }
    val successEvents: SharedFlow<Unit> = successEventsFlow.asSharedFlow()
    private val dismissEventsFlow: MutableSharedFlow<Unit> by lazy { MutableSharedFlow() }
    val dismissEvents: SharedFlow<Unit> = dismissEventsFlow.asSharedFlow()

    init {
        // Starts the handler in LoadingAction, so the lazily read viewState has a state before the
        // first load.
        viewStateHandler.initialize(viewState = ViewState.LoadingAction)
    }

    fun runDirectPay(onDirectPaySuccess: suspend () -> Unit = {}) {
        viewModelScope.launch {
            viewStateHandler.render(ViewState.LoadingAction)
            // Each emission of the use case is handled on its own, and this coroutine stays active
            // until the flow completes or viewModelScope is cancelled.
            getInsuranceBillingDetailsUseCase.invoke(Unit).collect { result ->
                runWithSessionCheck(result) {
                    if (result.isSuccess) {
                        // isSuccess was checked just above, so getOrThrow returns the value here.
                        result.getOrThrow().let { invoice ->
                            viewStateHandler.render(
                                ViewState.LoadingEvent,
                                onSuccess = { processInvoice(invoice) },
                            )
                            // processInvoice launches its own coroutine, so this callback can run
                            // before the invoice reaches invoiceEvents.
                            onDirectPaySuccess.invoke()
                        }
                    }
                    // Success and failure are checked separately. A failed result moves the state
                    // to Error and does not run the callback.
                    result.exceptionOrNull()?.let { failure ->
                        viewStateHandler.render(ViewState.Error(failure))
                    }
                }
            }
        }
    }

    private fun processInvoice(invoice: OnlineInvoiceModel) {
        viewModelScope.launch {
            // A credit-card invoice with a non-zero amount due sends the refresh signal first and
            // then the invoice. Any other invoice sends only the invoice.
            if (invoice.paymentDetails.paymentType == PaymentType.CREDIT_CARD &&
                invoice.amountDue.isAmountNotZero()
            ) {
                refreshEventsFlow.emit(Unit)
            }
            invoiceEventsFlow.emit(invoice)
        }
    }

    fun downloadInvoice(invoiceId: String) {
        viewModelScope.launch(block = LoadDataLambda(invoiceId, this))
    }

    fun emitRefresh() {
        viewModelScope.launch {
            // Emits on successEvents in a new coroutine, so the caller never waits for collectors.
            successEventsFlow.emit(Unit)
        }
    }

    fun emitDismiss() {
        // Runs a full reload. A failed load renders Error and sends no dismiss event.
        runDirectPay {
            dismissEventsFlow.emit(Unit)
        }
    }
}
