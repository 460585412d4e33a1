/*
 * Holds one reward rule; every field has a default, so it builds without arguments.
 */
package com.cyrano.core.data.model.dto.reward

data class RewardProgressRule(
    val title: String? = null,
    val progress: Int = 0,
    val goal: Int = 0,
    val displayType: String? = null,
    val subtitle: String? = null,
)
