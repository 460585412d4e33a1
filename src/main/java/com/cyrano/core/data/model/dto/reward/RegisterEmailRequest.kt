/*
 * Serializable payload that wraps a single email address string.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

@Serializable
data class RegisterEmailRequest(
    val email: String,
)
