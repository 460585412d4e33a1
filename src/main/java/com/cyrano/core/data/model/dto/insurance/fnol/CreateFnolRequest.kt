/*
 * Holds location, claim date and policy fields, each nullable and defaulting to null, so any
 * subset may be set.
 */
package com.cyrano.core.data.model.dto.insurance.fnol

import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so it has no generated equals, copy or toString.
 */
@Serializable
class CreateFnolRequest(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val claimDate: String? = null,
    val policyId: Int? = null,
    val address: String? = null,
    val policyType: String? = null,
    val policyNumber: String? = null,
    val homeOwnershipType: String? = null
)
