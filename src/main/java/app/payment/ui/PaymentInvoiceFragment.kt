/*
 * Hosts the insurance billing screen: it inflates the binding, wires taps to fragment transactions
 * or view-model calls, and collects six view-model streams while the view is resumed. Injection
 * runs in onAttach before super, so the factory is set before the lazy view model is first read.
 * Results from the pay-now and payment-update screens feed back into the view model. A content
 * flipper switches between the invoice (child 0) and a payment info tooltip (child 1).
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.ui.binding.InsuranceBillingBinding
import app.claims.InsuranceBillingViewModel
import app.injection.BaseFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.launch

class PaymentInvoiceFragment : BaseFragment() {

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  internal lateinit var fragmentBinding: InsuranceBillingBinding

  /**
   * Created on first access with the injected factory, so it must not be read before onAttach has
   * run injection.
   */
  internal val viewModel: InsuranceBillingViewModel by createViewModelLazy(
    InsuranceBillingViewModel::class,
    ViewModelStoreProvider(FragmentProvider(this))
  ) { factory }

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun getClaimStateProvider(): InsuranceBillingViewModel = viewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A true success flag dismisses through the view model, false asks for a refresh, and an
    // absent flag is ignored.
    setFragmentResultListener(getPayNowResultKey()) { _, bundle ->
      when (bundle.get(getSuccessKey()) as Boolean?) {
        true -> viewModel.emitDismiss()
        false -> viewModel.emitRefresh()
        null -> {}
      }
    }
    // Only a true flag acts: it hides the direct-pay layout before rerunning direct pay.
    setFragmentResultListener(getPaymentUpdateKey()) { _, bundle ->
      when (bundle.get(getSuccessKey()) as Boolean?) {
        true -> {
          fragmentBinding.directPayLayout.isDisplayed = false
          viewModel.runDirectPay()
        }
        else -> {}
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    fragmentBinding = InsuranceBillingBinding.inflate(inflater)
    fragmentBinding.paymentInfoView.setOnClickAction {
      parentFragmentManager.beginTransaction()
        .replace(android.R.id.content, PaymentTypeFragment())
        .addToBackStack("frag3").commit()
    }
    fragmentBinding.arrowImage.setOnClickListener {
      fragmentBinding.billingContainer.visibility = View.GONE
    }
    // The amount comes from the binding's view model, which PaymentDetailsBinder assigns; it must
    // be non-null when this runs.
    fragmentBinding.directPayLayout.onClick = {
      parentFragmentManager.beginTransaction()
        .replace(
          android.R.id.content,
          AmountDisplayFragment.newInstance(fragmentBinding.viewModel!!.amountDue.toString())
        ).addToBackStack("frag2").commit()
    }

    fragmentBinding.invoiceLayout.setOnPaymentClickAction {
      fragmentBinding.apply {
        // Child 1 shows the full-screen payment info tooltip
        contentFlipper.displayedChild = 1
        with(tooltipView) {
          setPaymentInfoData(fragmentBinding.viewModel!!.paymentInfoData)
          setOnCloseAction {
            // Closing the tooltip flips back to the invoice, which is the same step onBackPressed
            // takes.
            fragmentBinding.contentFlipper.displayedChild = 0
          }
        }
      }
    }

    fragmentBinding.invoiceLayout.setOnInvoiceNumberClickAction {
      viewModel.downloadInvoice(it)
    }
    fragmentBinding.navigationToolbar.setNavigationOnClickListener { onBackPressed() }
    return fragmentBinding.root
  }

  /**
   * Returns true when the tooltip was showing and has been closed, consuming the press; otherwise
   * the base class decides.
   */
  override fun onBackPressed(): Boolean =
    if (fragmentBinding.contentFlipper.displayedChild == 1) {
      fragmentBinding.contentFlipper.displayedChild = 0
      true
    } else {
      super.onBackPressed()
    }

  override fun onResume() {
    super.onResume()
    // Reruns direct pay on every resume, including the first, so it runs again when the user comes
    // back from the screens pushed onto the back stack.
    viewModel.runDirectPay()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val viewModel = this.viewModel
    // Each collector runs only while the view lifecycle is at least RESUMED. It is cancelled on
    // pause, restarted on resume, and ends with the view.
    viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, ObserveWFlow(viewModel, this@PaymentInvoiceFragment)) }
    viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, ObserveUiStateFlow(viewModel, this@PaymentInvoiceFragment)) }
    viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, ObserveDialogEvents(viewModel, this@PaymentInvoiceFragment)) }
    viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, ObserveContentFlow(viewModel, this@PaymentInvoiceFragment)) }
    viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, ObserveBytesFlow(viewModel, this@PaymentInvoiceFragment)) }
    viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, ObserveProgressFlow(viewModel, this@PaymentInvoiceFragment)) }
  }
}
