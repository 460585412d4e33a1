/*
 * Base HTTP response wrapping an optional user profile, null when the payload omits it.
 */
package com.cyrano.core.data.model.dto.profile

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetUserProfileResponse(
    val user: UserProfile? = null
) : HttpBaseResponse()
