/*
 * Holds the fields of a credit card or bank EFT payment form, works out whether the card form may
 * be submitted, and sends the chosen payment method as an update request. The UI pushes each field
 * through a setter into its own state flow. The two validity flows recompute from those field
 * flows plus one shared validation result. A submission is built from its method arguments rather
 * than the stored fields. It resets submissionState, then collects the use case's flow into a
 * collector that is given this view model. Terms links and card type detections reach the UI
 * through shared flows.
 */
package app.claims

import androidx.lifecycle.viewModelScope
import app.insurance2.CreditCardUpdateUseCase
import app.insurance2.EftUpdateUseCase
import app.insurance2.PaymentUrlProvider
import app.insurance2.UserIdFlow
import app.payment.Payload
import app.result2.CardType
import app.result2.CardTypeDetector
import app.result2.Resource
import app.viewstate.UiState
import app.viewstate.ViewStateHandler
import app.claims.InsurancePaymentViewModel2.EmitNotifier
import app.claims.InsurancePaymentViewModel2.FailureCollector
import app.claims.InsurancePaymentViewModel2.InputValidator
import app.claims.InsurancePaymentViewModel2.ResultCollector
import app.claims.InsurancePaymentViewModel2.StateCollector
import com.cyrano.core.data.model.common.PaymentType
import com.cyrano.core.data.model.dto.insurance.feature.BankEft
import com.cyrano.core.data.model.dto.insurance.feature.CreditCard
import com.cyrano.core.data.model.dto.insurance.feature.UpdateCreditCardRequest
import com.cyrano.core.data.model.dto.insurance.feature.UpdateEftRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * getCachedInsuranceUserIdUseCase is both overridden here and passed to the parent constructor, so
 * the parent receives the same provider.
 */
class InsurancePaymentViewModel(
    private val getPaymentTermsUrlsUseCase: PaymentUrlProvider,
    private val updateCreditCardUseCase: CreditCardUpdateUseCase,
    private val updateEftUseCase: EftUpdateUseCase,
    private val cardValidator: CardTypeDetector,
    internal val viewStateHandler: ViewStateHandler,
    override val getCachedInsuranceUserIdUseCase: UserIdFlow
) : InsuranceSessionViewModel(getCachedInsuranceUserIdUseCase) {
    /**
     * Init blocks and property initializers run in textual order, so the handler is initialized
     * before viewState or any field below is first read.
     */
    init {
        viewStateHandler.initialize(keepContentOnError = true)
    }

    private val firstNameState by lazy { MutableStateFlow("") }
    private val lastNameState by lazy { MutableStateFlow("") }
    private val cardNumberState by lazy { MutableStateFlow("") }
    private val cvcState by lazy { MutableStateFlow("") }
    private val institutionNumberState by lazy { MutableStateFlow("") }
    private val transitNumberState by lazy { MutableStateFlow("") }
    private val accountNumberState by lazy { MutableStateFlow("") }
    /**
     * Starts as Loading rather than Ready(false), and creditCardFormValid rejects both. The card
     * form therefore stays invalid until updateValidationState has been called at least once.
     */
    private val validationState by lazy { MutableStateFlow<Resource<Boolean>>(Resource.Loading) }

    internal val cardValidationEventsSource by lazy { MutableSharedFlow<CardType?>() }
    /**
     * The source has no replay, so a card type emitted while nothing collects is not delivered
     * later.
     */
    val cardValidationEvents = cardValidationEventsSource.asSharedFlow()

    internal val uiEventsSource by lazy { MutableSharedFlow<Unit>() }
    val uiEvents = uiEventsSource.asSharedFlow()

    // The terms answer is kept for the form: it observes them only while its view is started, and
    // an answer that came before would otherwise be lost and leave the terms text empty.
    internal val urlsEventsSource by lazy { MutableSharedFlow<Pair<String, Map<IntRange, String>>>(replay = 1) }
    val urlsEvents = urlsEventsSource.asSharedFlow()

    private val viewStateFlow by lazy { viewStateHandler.state }
    val viewState: StateFlow<UiState>
        get() = viewStateFlow

    /**
     * Starts as Loading before any submission. Each submit method overwrites it before starting
     * its request.
     */
    internal val submissionSource by lazy { MutableStateFlow<Resource<Payload>>(Resource.Loading) }
    val submissionState = submissionSource.asStateFlow()

    // Valid when both names are filled in, the number has 15-19 characters and a detected card type,
    // and the last validation result is a success carrying true.
    val creditCardFormValid: Flow<Boolean> = combine(
        firstNameState,
        lastNameState,
        cardNumberState,
        cvcState,
        validationState
    ) { firstName, lastName, cardNumber, _, cardNumberValidationState ->
        val cardType = cardValidator.detect(cardNumber)

        // The length is taken from the raw text that validateCardNumber stored, spaces included.
        // For example, "4111 1111 1111 1111" counts as 19 and passes, while the same digits with
        // one more space would fail. The cvc value is ignored here, but each cvc change still
        // triggers a recomputation.
        firstName.isNotBlank()
                && lastName.isNotBlank()
                && cardNumber.length in 15..19
                && cardType != null
                && (cardNumberValidationState is Resource.Ready && cardNumberValidationState.resourceValue)
    }

    /**
     * Recomputes whenever any of the three bank fields or the shared validation result changes,
     * with each set of latest values passed to an InputValidator.
     */
    val eftFormValid: Flow<Boolean> = combine(
        institutionNumberState,
        transitNumberState,
        accountNumberState,
        validationState,
        InputValidator()
    )

    /**
     * The card type is detected synchronously and returned at once. The same result, including
     * null, is also handed to an EmitNotifier coroutine in viewModelScope, so the event arrives
     * after this call returns.
     */
    fun validateCardNumber(cardNumber: CharSequence): CardType? {
        cardNumberState.value = cardNumber.toString()
        val cardType = cardValidator.detect(cardNumber.toString())
        viewModelScope.launch(block = EmitNotifier(cardType, this))
        return cardType
    }

    fun submitCreditCard(
        firstName: String,
        lastName: String,
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String
    ) {
        // Both writes happen without suspending, so a collector may see only the final Idle. That
        // value stays until a later write replaces it, such as the Ready failure below.
        with(submissionSource) {
            value = Resource.Loading
            value = Resource.Idle
        }
        viewModelScope.launch {
            // Empty or non-numeric cvv, expiryMonth or expiryYear text sends no request and ends as
            // a failure (progress hidden, failure dialog), as a refused card does; Idle alone would
            // leave the progress bar showing. Spaces are stripped from the card
            // number, so "4111 1111 1111 1111" is sent as 16 digits.
            val cvc = cvv.toIntOrNull()
            val month = expiryMonth.toIntOrNull()
            val year = expiryYear.toIntOrNull()
            if (cvc == null || month == null || year == null) {
                submissionSource.value = Resource.Ready(Payload.GENERIC_FAILURE)
                return@launch
            }
            // The request uses this method's arguments, not the tracked field flows, so callers
            // must pass the values the user entered.
            updateCreditCardUseCase.updateCreditCard(
                UpdateCreditCardRequest(
                    CreditCard(
                        cvc = cvc,
                        month = month,
                        year = year,
                        fName = firstName,
                        lName = lastName,
                        number = cardNumber.replace(" ", "")
                    ),
                    paymentType = 1
                )
            ).collect(StateCollector(this@InsurancePaymentViewModel))
        }
    }

    /**
     * Unlike the card path, nothing is parsed or checked here, and the three strings are sent
     * exactly as given.
     */
    fun submitEft(
        institutionNumber: String,
        transitNumber: String,
        accountNumber: String
    ) {
        with(submissionSource) {
            value = Resource.Loading
            value = Resource.Idle
        }
        viewModelScope.launch {
            // Bank EFT requests carry paymentType 2, while credit card requests carry 1.
            updateEftUseCase.updateEft(
                UpdateEftRequest(
                    bankEft = BankEft(
                        accountNumber = accountNumber,
                        institutionNumber = institutionNumber,
                        transitNumber = transitNumber
                    ),
                    paymentType = 2
                )
            ).collect(FailureCollector(this@InsurancePaymentViewModel))
        }
    }

    /**
     * These setters only feed the validity flows. The submit methods never read the stored values.
     */
    fun updateAccountNumber(accNumber: CharSequence) {
        accountNumberState.value = accNumber.toString()
    }

    fun updateCardHolderFirstName(cardHolderFirstname: CharSequence) {
        firstNameState.value = cardHolderFirstname.toString()
    }

    fun updateCardHolderLastName(cardHolderLastName: CharSequence) {
        lastNameState.value = cardHolderLastName.toString()
    }

    /**
     * The stored cvc only triggers a recomputation of creditCardFormValid; its content is not
     * checked there.
     */
    fun updateCvc(cvc: CharSequence) {
        cvcState.value = cvc.toString()
    }

    fun updateInstitutionNumber(instiNumber: CharSequence) {
        institutionNumberState.value = instiNumber.toString()
    }

    /**
     * Each call starts a separate collection in viewModelScope. Repeated calls therefore run side
     * by side until each flow completes or the scope is cancelled.
     */
    fun loadPaymentTermsUrls(paymentType: PaymentType) {
        viewModelScope.launch {
            getPaymentTermsUrlsUseCase.loadPaymentUrl(paymentType).collect(
                ResultCollector(this@InsurancePaymentViewModel)
            )
        }
    }

    /**
     * Each call wraps the result in Ready, which is the only state creditCardFormValid accepts.
     * Passing false keeps the form invalid.
     */
    fun updateValidationState(valid: Boolean) {
        validationState.value = Resource.Ready(valid)
    }

    /**
     * Like the other bank setters, this feeds only eftFormValid; submitEft takes the transit
     * number as its own argument.
     */
    fun updateTransitNumber(transitNumber: CharSequence) {
        transitNumberState.value = transitNumber.toString()
    }
}
