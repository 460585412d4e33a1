/*
 * Serializable request body holding the cashback amount to donate, as a Double.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

@Serializable
data class CashbackDonationRequest(
    val donationAmount: Double,
)
