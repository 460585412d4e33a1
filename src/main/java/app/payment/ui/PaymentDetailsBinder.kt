/*
 * Pushes one details object into the fragment's binding: it becomes the binding's view model, the
 * direct-pay layout is shown, and its amount, pay-now timestamp and visibility are copied across.
 */
package app.payment.ui

import app.billing.InsuranceBillingViewModel as PaymentDetails
import app.time.getVisibilityWithFallback

internal class PaymentDetailsBinder(
  private val fragment: PaymentInvoiceFragment
) : suspend (PaymentDetails?) -> Unit {

  override suspend fun invoke(details: PaymentDetails?) {
    with(fragment.fragmentBinding) {
      viewModel = details
      directPayLayout.isDisplayed = true
      directPayLayout.amountDue = details!!.amountDue
      directPayLayout.payNowTimeStamp = details.payNowDate.timestamp
      directPayLayout.visibility = getVisibilityWithFallback(details.payNowVisible)
    }
  }
}
