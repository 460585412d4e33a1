/*
 * Serializable response carrying one isToggleEnabled flag, built on the shared HttpBaseResponse
 * type.
 */
package com.cyrano.core.data.model.dto.settings

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class WelveLioResponse(
    val isToggleEnabled: Boolean
) : HttpBaseResponse()
