/*
 * Serializable reward progress record in which every field has a default, so decoding tolerates
 * missing keys and counts fall back to zero.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

@Serializable
public class RewardProgressRuleGet(
    public val title: String? = null,
    public val progress: Int = 0,
    public val goal: Int = 0,
    public val displayType: String? = null,
    public val subtitle: String? = null,
)
