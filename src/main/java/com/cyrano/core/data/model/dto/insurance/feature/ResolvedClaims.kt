/*
 * Serializable holder for auto and home claims; either list decodes as empty when its key is
 * absent.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

@Serializable
data class ResolvedClaims(
    val autoClaims: List<AutoClaim> = emptyList(),
    val homeClaims: List<HomeClaim> = emptyList()
)
