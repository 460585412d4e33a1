/*
 * Lists the supported payment methods, each with the label shown to users.
 */
package com.cyrano.core.data.model.common

import kotlinx.serialization.Serializable
import app.result2.PaymentTypeSerializer

@Serializable(with = PaymentTypeSerializer::class)
enum class PaymentType(
    val paymentType: String
) {
    CREDIT_CARD("Credit Card"),
    EFT("Bank Withdrawal");
}
