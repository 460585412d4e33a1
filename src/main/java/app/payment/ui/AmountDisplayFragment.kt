/*
 * Shows a payment amount passed in as an argument and lets the user confirm it, which asks the
 * view model to pay and then hands a result back through the fragment result API. onViewCreated
 * reads the amount, shows it and wires the confirm button. Confirming parses the string into a
 * DollarAmount and calls payNow. Each paidStatus emission sends its boolean as the result and pops
 * this fragment. The close image sends a null result instead, and back press leaves with no
 * result.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.claims.AmountViewModel
import app.injection.BaseFragment
import app.time.observeFlow
import app.ui.binding.DialogBinding
import com.cyrano.core.data.model.common.DollarAmount
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AmountDisplayFragment : BaseFragment() {

    companion object {
        private const val amountKey = "amountToDisplay"

        /**
         * The amount travels as a string in the arguments, and onViewCreated reads it back under
         * the same key.
         */
        fun newInstance(amount: String): AmountDisplayFragment {
            val argument = bundleOf(amountKey to amount)
            return AmountDisplayFragment().apply { arguments = argument }
        }
    }

    /**
     * Created lazily from the injected factory, so onAttach must inject before anything touches
     * viewModel.
     */
    private val viewModel: AmountViewModel by viewModels { factory }

    private lateinit var binding: DialogBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is set before any lifecycle step
        // reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBinding.inflate(inflater)
        binding.headerImage.setOnClickListener(::onCloseClicked)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val amount = arguments?.getString(amountKey)
        // Without an amount the fragment pops itself and sets no result, but the flow observers
        // below are still registered.
        if (amount != null) {
            binding.title = amount
            binding.actionButton.setOnClickListener { view ->
                onConfirmClicked(
                    amount,
                    view
                )
            }
        } else {
            parentFragmentManager.popBackStack()
        }
        // A success or failure leaves this screen at once, so a payment ends the dialog either
        // way.
        viewModel.paidStatus.observeFlow(viewLifecycleOwner) { success ->
            returnBooleanResult(
                success
            )
        }
        // The nullable value goes straight into the binding's enabled flag.
        viewModel.resultFlow
            .observeFlow(viewLifecycleOwner, ::applyToggle)

    }

    private fun onConfirmClicked(amount: String, view: View) {
        // The string is parsed only on confirm.
        val dollarAmount = DollarAmount.parseStringToDollarAmount(amount)
        viewModel.payNow(dollarAmount)
    }

    // Closing without a decision reports a null result to the caller.
    private fun onCloseClicked(view: View) {
        setFragmentResult(getPayNowResultKey(), bundleOf(getSuccessKey() to null))
        parentFragmentManager.popBackStack()
    }

    private fun applyToggle(enabled: Boolean?) {
        binding.enabled = enabled
    }

    private fun returnBooleanResult(success: Boolean) {
        setFragmentResult(getPayNowResultKey(), bundleOf(getSuccessKey() to success))
        parentFragmentManager.popBackStack()
    }

    /**
     * Unlike the close image, back press sets no result before popping.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun getClaimStateProvider() = viewModel
}
