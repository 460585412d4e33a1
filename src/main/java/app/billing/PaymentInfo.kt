package app.billing

import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.model.common.PaymentType

/**
 * How the insurance bill is paid: the method, the concealed account it is drawn from, whether the
 * user may change it, and from when a direct payment can be made (null when it can be made now).
 */
data class PaymentInfo(
    val isPaymentEditButtonEnabled: Boolean,
    val canPayTime: CyranoDateTime?,
    val paymentType: PaymentType,
    val concealedAccountNumber: String,
) {
    /** When a direct payment can be made, as the pay-now row reads it (null: now). */
    val timestamp: CyranoDateTime? get() = canPayTime
}
