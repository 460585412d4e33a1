/*
 * Serializable reply to a payment update that extends HttpBaseResponse with a success flag.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePaymentResponse (
    val succeeded : Boolean = false,
) : HttpBaseResponse()
