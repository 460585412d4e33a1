/*
 * Serializable level amount; a missing image or tier title field decodes as null.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

@Serializable
class RewardProgressAmountGet(
    val level: Int,
    val amount: String,
    val imageUrl: String? = null,
    val tierTitle: String? = null
)
