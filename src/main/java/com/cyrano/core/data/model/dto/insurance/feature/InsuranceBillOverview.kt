/*
 * Holds one insurance bill summary decoded with kotlinx.serialization. JSON keys such as
 * "outstandingAmount" map onto differently named properties, and every property has a default, so
 * missing keys decode to null, false, zero, an empty value or EFT.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.model.common.PaymentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the five annotated properties use a different JSON key; invoice, paymentType and canPayTime
 * keep their Kotlin names.
 */
@Serializable
data class InsuranceBillOverview(
    val invoice: Invoice? = null,

    @SerialName("canEditPayment")
    val isPaymentEditButtonEnabled: Boolean = false,

    @SerialName("outstandingAmount")
    val amountDue: DollarAmount = DollarAmount.ZERO,

    @SerialName("paymentAccountInfo")
    val concealedAccountNumber: String = "",

    @SerialName("paymentChangeInfo")
    val paymentChangeInfoText: String = "",

    @SerialName("paymentReceivedInfo")
    val paymentReceivedInfoScreenText: List<PaymentReceivedInfo> = emptyList(),

    val paymentType: PaymentType = PaymentType.EFT,

    val canPayTime: CyranoDateTime? = null
)
