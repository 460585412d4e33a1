package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

/**
 * One document of a policy: documentName is shown in the list, documentId is what a download asks
 * for.
 */
@Serializable
data class PolicyDocument(
    val documentId: String,
    val documentName: String,
    val isDigital: Boolean,
    val isVisible: Boolean
)
