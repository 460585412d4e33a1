/*
 * Holds one cashback amount and the date it was earned; JSON keys are the property names.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.common.CyranoDateTime
import kotlinx.serialization.Serializable

@Serializable
data class  MonthlyCashbackEarning(
    val amount: DollarAmount,
    val dateEarned: CyranoDateTime
)
