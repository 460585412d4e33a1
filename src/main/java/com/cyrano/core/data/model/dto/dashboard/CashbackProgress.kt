/*
 * Serializable model of a perk's cashback reward and its list of Criteria rules; a missing
 * suggestion field decodes as null.
 */
package com.cyrano.core.data.model.dto.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class CashbackProgress(
    val perkId: Int,
    val rewardValue: Double,
    val rules: List<Criteria>,
    val title: String,
    val suggestion: String? = null // nullable
) {
    companion object
}
