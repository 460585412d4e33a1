/*
 * Serializable name and url pair; neither has a default, so both must be supplied.
 */
package com.cyrano.core.data.model.dto.insurance.fnol

import kotlinx.serialization.Serializable

@Serializable
data class ContractorDetails(
    val name: String,
    val url: String
)
