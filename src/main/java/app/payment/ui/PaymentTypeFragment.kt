/*
 * Lets the user choose credit card or EFT and opens UpdatePaymentFragment for that type, replacing
 * the activity content and adding a back stack entry. A listener registered in onCreate waits for
 * that screen's "updatePaymentFromTypeResult". When its success value is non-null, it passes the
 * same bundle on under the payment update key and pops this fragment. The caller then gets the
 * outcome as if this screen had produced it.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.claims.InsuranceSessionViewModel
import app.injection.BaseFragment
import app.ui.binding.LargeButtonPairBinding2
import app.ui.binding.ToolbarContentBinding
import com.cyrano.core.data.model.common.PaymentType
import dagger.android.support.AndroidSupportInjection

class PaymentTypeFragment : BaseFragment() {
    private lateinit var binding: ToolbarContentBinding
    private lateinit var layoutBinding: LargeButtonPairBinding2

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relays a completed payment update to this fragment's own caller.
        setFragmentResultListener("updatePaymentFromTypeResult") { _, bundle ->
            if (bundle.get(getSuccessKey()) as Boolean? != null) {
                // A null success is ignored, so the user stays here and can pick again.
                setFragmentResult(getPaymentUpdateKey(), bundle)
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarContentBinding.inflate(inflater)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // Both bindings wrap the same root view, so the button pair is found inside the toolbar
        // content layout.
        layoutBinding = LargeButtonPairBinding2.bind(binding.root)
        // The secondary subtitle opens the credit card screen, and the subtitle opens the EFT
        // screen.
        layoutBinding.secondarySubtitle.setOnClickListener(::onCreditCardClicked)
        layoutBinding.subtitle.setOnClickListener(::onEftClicked)
        return binding.root
    }

    private fun onCreditCardClicked(view: View) {
        // Both choices use the back stack name "frag4", so popping that entry brings the user back
        // to this screen.
        parentFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                UpdatePaymentFragment.newInstance(PaymentType.CREDIT_CARD)
            )
            .addToBackStack("frag4")
            .commit()
    }

    private fun onEftClicked(view: View) {
        parentFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                UpdatePaymentFragment.newInstance(PaymentType.EFT)
            )
            .addToBackStack("frag4")
            .commit()
    }

    private fun onNavigationClick(view: View) {
        // The toolbar's navigation icon follows the same path as the back button.
        onBackPressed()
    }

    override fun getClaimStateProvider(): InsuranceSessionViewModel? = null

    override fun onBackPressed(): Boolean {
        // Leaving this way sets no result for the caller.
        parentFragmentManager.popBackStack()
        return true
    }
}
