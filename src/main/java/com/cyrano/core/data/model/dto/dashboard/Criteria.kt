/*
 * Serializable single rule with an integer goal and progress count, nested in
 * CashbackProgress.rules.
 */
package com.cyrano.core.data.model.dto.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class Criteria(
    val goal: Int,
    val progress: Int,
    val title: String
) {
    companion object
}
