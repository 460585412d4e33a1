/*
 * Serializable data class holding login credentials, with the username typed as UserId.
 */
package com.cyrano.core.data.model.dto.insurance.connect

import com.cyrano.core.utils.UserId
import kotlinx.serialization.Serializable

@Serializable
data class InsuranceLoginRequest(
    val username: UserId,
    val password: String,
)
