/*
 * Serializable request body that pairs bank EFT details with an integer payment type.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

@Serializable
data class UpdateEftRequest(
    val bankEft: BankEft,
    val paymentType: Int
)
