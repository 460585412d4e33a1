/*
 * Serializable record of one reward's details: its identity and display text, optional images and
 * colour, and lists of criteria and progress amounts.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input. Under default Json settings, note has no
 * default, so its key must be present even when its value is null.
 */
@Serializable
data class RewardDetailGet(
    val id: Int,
    val perkCategory: String,
    val name: String,
    val imageUrl: String? = null,
    val description: String,
    val color: String? = null,
    val backgroundImageUrl: String? = null,
    val criteriaList: List<RewardDetailCriteriaGet>,
    val amountsList: List<RewardProgressAmountGet>,
    val infoText: String? = null,
    val note: String?,
    val logoUrl: String? = null
)
