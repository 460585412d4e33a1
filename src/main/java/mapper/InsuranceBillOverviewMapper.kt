/*
 * Builds the billing screen model from a bill overview DTO. The amount due and the payment change
 * text pass through unchanged. The optional invoice becomes a BillInvoice with a formatted issue
 * date, the info texts become title–body pairs, and the payment fields are grouped into
 * PaymentInfo.
 */
package mapper

import com.cyrano.core.data.model.common.CyranoDateTimeFormat
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceBillOverview
import app.billing.BillInvoice
import app.billing.InsuranceBillingViewModel
import app.billing.PaymentInfo

class InsuranceBillOverviewMapper {
    fun map(mapFrom: InsuranceBillOverview): InsuranceBillingViewModel {
        val amountDue = mapFrom.amountDue
        // When the DTO has no invoice, billInvoice stays null. Otherwise the issue date supplies
        // both the day-month-year text and the month used as the invoice type.
        val billInvoice = mapFrom.invoice?.let { dto ->
            BillInvoice(
                id = dto.id,
                dateAndTime = dto.dateIssued.getFormattedUniversalDateTime(formatter = CyranoDateTimeFormat.ddMMyyyy),
                invoiceType =  dto.dateIssued.monthFromDate,
                amount = dto.totalAmount,
                isPaid = dto.isPaid
            )
        }

        // associate keys the entries by title, so a repeated title keeps its first position but
        // takes the last body. For example, titles A, B, A give [(A, third body), (B, second
        // body)].
        val paymentReceivedInfoScreenText = mapFrom.paymentReceivedInfoScreenText.associate { info -> info.title to info.body }.toList()
        val paymentChangeInfoText = mapFrom.paymentChangeInfoText
        val paymentInfo = PaymentInfo(
            isPaymentEditButtonEnabled = mapFrom.isPaymentEditButtonEnabled,
            canPayTime = mapFrom.canPayTime,
            paymentType = mapFrom.paymentType,
            concealedAccountNumber = mapFrom.concealedAccountNumber
        )

        return InsuranceBillingViewModel(amountDue, billInvoice, paymentReceivedInfoScreenText, paymentInfo, paymentChangeInfoText)
    }
}
