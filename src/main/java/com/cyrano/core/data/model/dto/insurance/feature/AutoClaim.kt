/*
 * Holds one auto claim's loss date, description, file number, vehicle details, policy id and
 * status for kotlinx.serialization.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing from the input.
 */
@Serializable
data class AutoClaim(
    val dateOfLoss: String,
    val description: String,
    val fileNumber: String,
    val make: String,
    val model: String,
    val policyId: Int,
    val status: String,
    val vin: String,
    val year: Int
)
