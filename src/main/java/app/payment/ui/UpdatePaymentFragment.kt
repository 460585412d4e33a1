/*
 * Hosts a form for changing the payment method, for either a credit card or an electronic funds
 * transfer. The payment type comes from the arguments and picks which inner form page is shown and
 * which validity flow is watched. The fragment follows view-model flows for card brand, link text,
 * page state and submission result. Field listeners are attached only when the submission state
 * reports Loading. A successful submission, or backing out from the first page, posts a fragment
 * result and pops the back stack.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.claims.InsurancePaymentViewModel
import app.dimens.AppIcons
import com.services.onlia.sense.R
import app.injection.BaseFragment
import app.result2.CardType
import app.result2.Resource
import app.time.LinkSpan
import app.time.observeFlow
import app.time.showDialogFromData
import app.ui.binding.FormFlipperBinding
import app.ui.binding.ViewFlipperBinding
import com.cyrano.core.data.model.common.PaymentType
import dagger.android.support.AndroidSupportInjection
import app.payment.Payload
import app.viewstate.UiState
import javax.inject.Inject

/**
 * Relies on injection in onAttach before any view-model access, and on arguments set through
 * newInstance.
 */
class UpdatePaymentFragment : BaseFragment() {

    /**
     * Filled by AndroidSupportInjection.inject in onAttach; the lazy viewModel delegate reads it
     * on first use.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    internal val viewModel: InsurancePaymentViewModel by viewModels { factory }

    internal lateinit var fragmentBinding: ViewFlipperBinding
    internal lateinit var layoutBinding: FormFlipperBinding

    /**
     * Set in onViewCreated from the arguments; submitPayment reads it, so a submit before
     * onViewCreated would hit an uninitialized property.
     */
    private lateinit var selectedPaymentType: PaymentType

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is ready for anything the base
        // class does while attaching.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Hands the same view model to the base fragment, so both share one state holder.
     */
    override fun getClaimStateProvider(): InsurancePaymentViewModel = viewModel

    /**
     * Always returns true, so the event is treated as handled either way.
     */
    override fun onBackPressed(): Boolean {
        if (fragmentBinding.flipper.displayedChild == 1) {
            // Switch to first layout
            fragmentBinding.flipper.displayedChild = 0
        } else {
            // Pop back the stack
            setFragmentResult(
                "updatePaymentFromTypeResult",
                bundleOf("isPaymentUpdateSuccessful" to null)
            )
            // Sends a null flag before popping, which tells the listener that the screen closed
            // without a successful update.
            parentFragmentManager.popBackStack()
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = ViewFlipperBinding.inflate(inflater)
        // Both bindings wrap the same root, so the form views are looked up inside the flipper
        // layout.
        layoutBinding = FormFlipperBinding.bind(fragmentBinding.root)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.run {
            cardValidationEvents.observeFlow(viewLifecycleOwner) { icon -> updateCardIcon(icon) }
            uiEvents.observeFlow(viewLifecycleOwner) { clearErrorState(it) }
            urlsEvents.observeFlow(viewLifecycleOwner) { showLinkText(it) }
            viewState.observeFlow(viewLifecycleOwner) { renderUiState(it) }
            submissionState.observeFlow(viewLifecycleOwner) { handlePaymentState(it) }
        }

        // Missing arguments reach the throw below; a bundle without the key fails on the cast to
        // PaymentType instead.
        arguments?.run {
            selectedPaymentType = getSerializable(KEY_PAYMENT_TYPE) as PaymentType

            // Only CREDIT_CARD and EFT get a validity collector and a page; any other type leaves
            // the flipper as it is.
            when (selectedPaymentType) {
                PaymentType.CREDIT_CARD -> {
                    lifecycleScope.launchWhenStarted {
                        viewModel.creditCardFormValid.collect(ValidEnabledCollector(this@UpdatePaymentFragment))
                    }
                    layoutBinding.flipper.displayedChild = 0
                }
                PaymentType.EFT -> {
                    lifecycleScope.launchWhenStarted {
                        viewModel.eftFormValid.collect(ContinueEnabledCollector(this@UpdatePaymentFragment))
                    }
                    layoutBinding.flipper.displayedChild = 1
                }
                else -> {}
            }
            // Called for every payment type, including ones with no form page.
            viewModel.loadPaymentTermsUrls(selectedPaymentType)

        } ?: throw IllegalStateException("Cannot inflate fragment without a valid PaymentType enum passed as arguments using newInstance() method")
    }

    /**
     * The emitted Unit is ignored; any uiEvents emission removes the icon at the right of the card
     * number field.
     */
    private fun clearErrorState(unit: Unit) {
        layoutBinding.secondInput.clearRightDrawable()
    }

    private fun renderUiState(state: UiState) {
        fragmentBinding.stateDisplay.setUiState(state)
    }

    private fun showLinkText(data: Pair<String, Map<IntRange, String>>) {
        val message = data.first
        val spans = data.second
        val spannedMessage = SpannableString(message)

        // LinkMovementMethod is what makes the clickable spans below respond to taps.
        layoutBinding.statusText.movementMethod = LinkMovementMethod.getInstance()
        // Each range's first and last become the span's start and end; the map's iteration order
        // decides the order the spans are added in.
        spans.forEach { (range, url) ->
            val span = LinkSpan(requireContext(), url)
            spannedMessage.setSpan(span, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        layoutBinding.statusText.text = spannedMessage
    }

    /**
     * Error is ignored here, so no dialog or progress change follows an error state.
     */
    private fun handlePaymentState(state: Resource<Payload>) {
        when (state) {
            Resource.Loading -> handleLoading()
            is Resource.Idle -> handleIdle()
            is Resource.Ready -> handleReady(state.resourceValue)
            is Resource.Error -> {}
        }
    }

    /**
     * Listeners are attached only when this runs, so the inputs do not react to typing until a
     * Loading state has been emitted.
     */
    private fun handleLoading() {
        layoutBinding.progressBar.visibility = View.GONE
        fragmentBinding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
        layoutBinding.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onSaveCardChecked(
                compoundButton,
                isChecked
            )
        }
        layoutBinding.run {
            with(fifthInput) { addTextChangedAction(NumberTextWatcher(this@UpdatePaymentFragment)) }
            with(seventhInput) { addTextChangedAction(ExpiryTextWatcher(this@UpdatePaymentFragment)) }
            with(fourthInput) { addTextChangedAction(ExpiryFormatWatcher(layoutBinding)) }
            with(secondInput) { setTextWatcher(CardNumberWatcher(viewModel)) }
            with(thirdInput) { addTextChangedAction(CvcTextWatcher(this@UpdatePaymentFragment)) }
            thirdInput.setonRightDrawableClick(
                ShowTooltipAction(
                    this@UpdatePaymentFragment,
                    layoutBinding
                )
            )
            with(sixthInput) { addTextChangedAction(NameTextWatcher(this@UpdatePaymentFragment)) }
            with(eighthInput) { addTextChangedAction(PostcodeTextWatcher(this@UpdatePaymentFragment)) }
            with(firstInput) { addTextChangedAction(PhoneTextWatcher(this@UpdatePaymentFragment)) }
            submitButton.setOnClickListener { submitPayment(layoutBinding, it) }
        }
    }

    /**
     * Idle shows the progress bar and Loading hides it, so the order of states emitted by the view
     * model decides what the user sees.
     */
    private fun handleIdle() {
        layoutBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * A null payload, or any payload not listed, only hides the progress bar.
     */
    private fun handleReady(payload: Payload?) {
        layoutBinding.progressBar.visibility = View.GONE
        when (payload) {
            Payload.SUCCESS -> {
                setFragmentResult(
                    "updatePaymentFromTypeResult",
                    bundleOf(getSuccessKey() to true)
                )
                // Pops only after the result is set, so the listener gets true under the key from
                // getSuccessKey.
                parentFragmentManager.popBackStack()
            }
            Payload.NOT_ALLOWED -> {
                requireContext().showDialogFromData(
                    Triple(
                        R.string.payment_update_not_allowed_title,
                        R.string.payment_update_not_allowed_message,
                        R.string.dialog_button_ok
                    )
                )
            }
            Payload.GENERIC_FAILURE -> {
                requireContext().showDialogFromData(
                    Triple(
                        R.string.payment_update_failure_title,
                        R.string.payment_update_failure_message,
                        R.string.dialog_button_ok
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * The expiry field is split on "/"; without one the year is empty, which the view model refuses.
     * Example: "04/27" gives month "04" and year "27".
     */
    private fun submitPayment(binding: FormFlipperBinding, view: View) {
        // Types other than CREDIT_CARD and EFT submit nothing.
        when (selectedPaymentType) {
            PaymentType.CREDIT_CARD -> viewModel.submitCreditCard(
                firstName = binding.fifthInput.getText(),
                lastName = binding.seventhInput.getText(),
                cardNumber = binding.secondInput.getText(),
                expiryMonth = binding.fourthInput.getText().split("/")[0],
                expiryYear = binding.fourthInput.getText().split("/").getOrElse(1) { "" },
                cvv = binding.thirdInput.getText()
            )
            PaymentType.EFT -> viewModel.submitEft(
                institutionNumber = binding.sixthInput.getText(),
                transitNumber = binding.eighthInput.getText(),
                accountNumber = binding.firstInput.getText()
            )
            else -> {}
        }
    }

    /**
     * Visa, MasterCard and American Express each get their own icon; null or any other brand
     * clears it.
     */
    private fun updateCardIcon(cardIssuer: CardType?) {
        when (cardIssuer) {
            CardType.Visa -> layoutBinding.secondInput.setRightDrawable(
                ContextCompat.getDrawable(requireContext(), AppIcons.visa)
            )
            CardType.MasterCard -> layoutBinding.secondInput.setRightDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    AppIcons.masterCard
                )
            )
            CardType.AmericanExpress -> layoutBinding.secondInput.setRightDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    AppIcons.americanExpress
                )
            )
            else -> layoutBinding.secondInput.clearRightDrawable()
        }
    }

    /**
     * Reuses the back logic, so the toolbar arrow first returns to page 0 of the outer flipper
     * before it closes the screen.
     */
    private fun onNavigateUpClicked(view: View) {
        onBackPressed()
    }

    /**
     * Only the checked flag reaches the view model; the button is unused.
     */
    private fun onSaveCardChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        viewModel.updateValidationState(isChecked)
    }

    /**
     * Groups the card number in fours and caps its length per brand, as reported by
     * validateCardNumber.
     */
    private inner class CardNumberWatcher(
        private val viewModel: InsurancePaymentViewModel
    ) : TextWatcher {
        /**
         * The last text this watcher wrote; comparing against it stops the replace call from
         * reformatting its own output in a loop.
         */
        private var lastFormatted = ""
        /**
         * Matches any non-digit, so replacing matches with "" leaves only digits.
         */
        private val digitsRegex = Regex("[^\\d]")

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) { /* no-op */
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) { /* no-op */
        }

        override fun afterTextChanged(text: Editable) {
            // Spaces are removed before brand detection, so the formatting this watcher adds does
            // not affect the result.
            when (viewModel.validateCardNumber(text.toString().replace(" ", ""))) {
                CardType.Visa -> {
                    // Sets the field limit for this brand before the text is rewritten.
                    layoutBinding.secondInput.setMaxLength(22)
                    if (text.toString() != lastFormatted) {
                        val digits = digitsRegex.replace(text.toString(), "")
                        // Past the digit limit, lastFormatted keeps its earlier value, and the
                        // replace below puts back the previous text, which rejects the extra
                        // digit.
                        if (digits.length <= 19) {
                            lastFormatted = digits.chunked(4).joinToString(" ")
                            // Clears the Editable's input filters so they do not cut or block the
                            // rewritten text in the replace below.
                            text.filters = emptyArray()
                        }
                        // The replace fires afterTextChanged again, but the text then equals
                        // lastFormatted, so that second pass changes nothing.
                        text.replace(0, text.length, lastFormatted, 0, lastFormatted.length)
                    }
                }
                CardType.MasterCard -> {
                    layoutBinding.secondInput.setMaxLength(19)
                    if (text.toString() != lastFormatted) {
                        val digits = digitsRegex.replace(text.toString(), "")
                        // Example: 16 digits become four groups of four joined by three spaces, 19
                        // characters, which matches the limit of 19 set above.
                        if (digits.length <= 16) {
                            lastFormatted = digits.chunked(4).joinToString(" ")
                            text.filters = emptyArray()
                        }
                        text.replace(0, text.length, lastFormatted, 0, lastFormatted.length)
                    }
                }
                CardType.AmericanExpress -> {
                    layoutBinding.secondInput.setMaxLength(18)
                    if (text.toString() != lastFormatted) {
                        val digits = digitsRegex.replace(text.toString(), "")
                        // Example: 15 digits become "dddd dddd dddd ddd", 18 characters, which
                        // matches the limit of 18 set above.
                        if (digits.length <= 15) {
                            lastFormatted = digits.chunked(4).joinToString(" ")
                            text.filters = emptyArray()
                        }
                        text.replace(0, text.length, lastFormatted, 0, lastFormatted.length)
                    }
                }
                else -> {} // not interested
            }
        }
    }

    companion object {
        /**
         * onViewCreated reads the arguments with this same key, so the payment type must be stored
         * under it.
         */
        const val KEY_PAYMENT_TYPE = "paymentType"

        /**
         * This is the intended way to create the fragment, so the payment type is always placed
         * in the arguments.
         */
        fun newInstance(paymentType: PaymentType) = UpdatePaymentFragment().apply {
            arguments = bundleOf(KEY_PAYMENT_TYPE to paymentType)
        }
    }
}
