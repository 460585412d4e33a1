/*
 * Serializable pair of auto and home claim lists, each empty when missing from input.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

@Serializable
data class ActiveClaims(
    val autoClaims: List<AutoClaim> = listOf(),
    val homeClaims: List<HomeClaim> = listOf()
)
