/*
 * Decodes a chatbot reply whose outputs list stays empty when that key is absent.
 */
package com.cyrano.chatbot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatbotResponse(
    val outputs: List<Output> = emptyList()
) : ChatbotBaseResponse()
