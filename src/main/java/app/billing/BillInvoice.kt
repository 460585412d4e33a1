package app.billing

import com.cyrano.core.data.model.common.DollarAmount

/**
 * The latest invoice of the insurance bill as the billing screen shows it: dateAndTime is the
 * formatted issue date and invoiceType the month it was issued in.
 */
data class BillInvoice(
    val id: String,
    val dateAndTime: String,
    val invoiceType: String,
    val amount: DollarAmount,
    val isPaid: Boolean,
)
