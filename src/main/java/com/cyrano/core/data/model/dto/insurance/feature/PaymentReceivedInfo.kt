/*
 * Pairs a title with body text; both are non-null without defaults, so JSON missing either fails
 * to decode.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentReceivedInfo(
    @SerialName("body")
    val body: String,
    @SerialName("title")
    val title: String
)
