/*
 * Every field is nullable with a null default, so keys missing from the reply leave them null.
 */
package com.cyrano.chatbot.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys "message" and "Message" differ only in case and fill separate properties.
 */
@Serializable
open class ChatbotBaseResponse(
    private val culture: String? = null,
    private val interactionId: String? = null,
    val sessionId: String? = null,
    val message: String? = null,
    @SerialName("Message")
    val capitalMessage: String? = null,
)
