/*
 * Serializable submitted-document record; every field is required, and the received date stays
 * plain text.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

@Serializable
data class SubmittedDocument(
    val documentName: String,
    val isDigital: Boolean,
    val isVisible: Boolean,
    val receivedDate: String
)
