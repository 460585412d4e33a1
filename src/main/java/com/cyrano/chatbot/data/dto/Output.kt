/*
 * Serializable holder of an interaction value and an OutputPart list; both fields are required.
 */
package com.cyrano.chatbot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Output (
    val interactionValue: String,
    val outputParts: List<OutputPart>
)
