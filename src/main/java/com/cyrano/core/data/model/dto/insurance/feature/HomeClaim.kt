/*
 * Carries one home claim's address, loss date, description, file number and status as plain text.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any field is missing; dateOfLoss stays unparsed.
 */
@Serializable
data class HomeClaim(
    val addressLine1: String,
    val city: String,
    val dateOfLoss: String,
    val description: String,
    val fileNumber: String,
    val postalCode: String,
    val province: String,
    val status: String
)
