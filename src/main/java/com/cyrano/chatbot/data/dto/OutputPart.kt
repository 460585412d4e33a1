/*
 * Serializable dialog options, Link list and text; each field defaults to empty when absent.
 */
package com.cyrano.chatbot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class OutputPart (
    val dialogOptions: List<String> = emptyList(),
    val links: List<Link> = emptyList(),
    val text: String = ""
)
