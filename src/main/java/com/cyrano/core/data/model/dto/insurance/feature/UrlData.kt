/*
 * Serializable link entry: an integer id, display text and a URL.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

@Serializable
data class UrlData(
    val id: Int,
    val text: String,
    val url: String
)
