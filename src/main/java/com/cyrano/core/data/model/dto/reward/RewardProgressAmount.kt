/*
 * One level's amount, image and tier title; every field is non-null.
 */
package com.cyrano.core.data.model.dto.reward

data class RewardProgressAmount(
    val level: Int,
    val amount: String,
    val imageUrl: String,
    val tierTitle: String
)
