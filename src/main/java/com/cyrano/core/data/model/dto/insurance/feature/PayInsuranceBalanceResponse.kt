/*
 * Models a balance-payment reply as a success flag added to what HttpBaseResponse already
 * declares.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayInsuranceBalanceResponse(
    @SerialName("paymentSucceed")
    val paymentSucceed: Boolean
) : HttpBaseResponse()
