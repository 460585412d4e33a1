/*
 * Serializable request body that pairs a credit card with an integer payment type.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCreditCardRequest(
    val creditCard: CreditCard,
    val paymentType: Int
)
