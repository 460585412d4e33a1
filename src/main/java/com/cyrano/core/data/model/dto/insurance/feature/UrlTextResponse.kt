/*
 * Response extending HttpBaseResponse with text and UrlData links; fields missing from the input
 * deserialize as empty.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class UrlTextResponse(
    val text: String = "",
    val urls: List<UrlData> = emptyList()
) : HttpBaseResponse()
