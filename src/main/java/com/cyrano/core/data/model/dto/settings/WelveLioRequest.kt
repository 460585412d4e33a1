/*
 * Serializable request body carrying a single boolean toggle state.
 */
package com.cyrano.core.data.model.dto.settings

import kotlinx.serialization.Serializable

@Serializable
data class WelveLioRequest(
    val isToggleEnabled: Boolean
)
