package app.billing

import com.cyrano.core.data.model.common.DollarAmount

/**
 * What the billing screen binds: the amount due, the latest invoice if there is one, the
 * title/body pairs of the payment-received tooltip, the payment method and the note on changing
 * it (title; an empty note hides its text).
 */
data class InsuranceBillingViewModel(
    val amountDue: DollarAmount,
    val invoice: BillInvoice?,
    val paymentInfoData: List<Pair<String, String>>,
    val paymentInfo: PaymentInfo,
    val title: String,
) {
    /** The payment method under the name the billing view model reads it by. */
    val paymentDetails: PaymentInfo get() = paymentInfo

    /** The payment method, whose [PaymentInfo.timestamp] is when the pay-now row may be used. */
    val payNowDate: PaymentInfo get() = paymentInfo

    /** The pay-now row is shown only while an amount is due. */
    val payNowVisible: Boolean get() = amountDue.isAmountNotZero()
}
