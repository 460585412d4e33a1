/*
 * Holds card payment details for kotlinx serialization, with month, year, fName and lName read
 * from and written to the expiryMonth, expiryYear, firstName and lastName JSON keys.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditCard(
    val cvc: Int,
    @SerialName("expiryMonth") val month: Int,
    @SerialName("expiryYear") val year: Int,
    @SerialName("firstName") val fName: String,
    @SerialName("lastName") val lName: String,
    val number: String
)
