/*
 * Decodes an HttpBaseResponse that carries claims, and uses default-constructed ActiveClaims and
 * ResolvedClaims when the JSON leaves out either key.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetAllClaimsResponse(
    val activeClaims: ActiveClaims = ActiveClaims(),
    val resolvedClaims: ResolvedClaims = ResolvedClaims(),
) : HttpBaseResponse()
