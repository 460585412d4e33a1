/*
 * Value-compared record of a level plus nullable value, image URL and tier title.
 */
package com.cyrano.core.data.model.dto.reward

data class RewardValue(val level: Int, val value: String?, val imageUrl: String?, val tierTitle: String?)
