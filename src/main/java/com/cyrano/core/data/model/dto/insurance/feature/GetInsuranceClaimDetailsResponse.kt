/*
 * Describes an insurance claim's details as decoded by kotlinx.serialization into a response type
 * built on HttpBaseResponse.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing JSON key takes its default: an empty string, an empty list, or CyranoDateTime.now()
 * for dateOfLoss. The incoming key availableDocuments fills submittedDocuments.
 */
@Serializable
data class GetInsuranceClaimDetailsResponse(
    val claimType: String = "",
    val contactEmail: String = "",
    val dateOfLoss: CyranoDateTime = CyranoDateTime.now(),
    val details: String = "",
    val fileNumber: String = "",
    val claimStatus: String = "",
    val pendingDocuments: List<PendingDocument> = emptyList(),
    @SerialName("availableDocuments")
    val submittedDocuments: List<SubmittedDocument> = emptyList(),
) : HttpBaseResponse()
