package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

/**
 * A document the claim still waits for, named as the insurer asks for it.
 */
@Serializable
data class PendingDocument(
    val documentName: String
)
