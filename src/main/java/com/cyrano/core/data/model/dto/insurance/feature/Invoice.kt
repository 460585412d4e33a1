/*
 * Serializable record of one insurance invoice with its billed month, issue date, identifier, paid
 * flag and total amount.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.common.CyranoDateTime
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless all five keys are present.
 */
@Serializable
data class Invoice(
    val billedMonth: CyranoDateTime,
    val dateIssued: CyranoDateTime,
    val id: String,
    val isPaid: Boolean,
    val totalAmount: DollarAmount,
)
