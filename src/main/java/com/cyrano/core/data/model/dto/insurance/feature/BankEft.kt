package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

/**
 *  Bank details for an EFT.
 *
 * @param accountNumber - account number
 */
@Serializable
data class BankEft(
    val accountNumber: String,
    val institutionNumber: String,
    val transitNumber: String
)
