/*
 * Kotlinx-serializable error record pairing a string code with a description string.
 */
package com.cyrano.core.data.model.dto.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val code: String,
    val description: String
)
