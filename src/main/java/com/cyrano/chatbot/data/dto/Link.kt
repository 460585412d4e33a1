/*
 * Serializable text and URL pair; absent fields decode as empty strings.
 */
package com.cyrano.chatbot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val text:String = "",
    val url: String = ""
)
