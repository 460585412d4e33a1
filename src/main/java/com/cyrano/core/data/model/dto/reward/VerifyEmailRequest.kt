/*
 * Serializable body with one required code, which has no default and therefore must be present.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

@Serializable
public data class VerifyEmailRequest (
    public val code: String,
)
