package app.model

import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.model.dto.insurance.feature.PendingDocument
import com.cyrano.core.data.model.dto.insurance.feature.SubmittedDocument

/**
 * Details of one claim as shown on the claim detail screen.
 */
data class ClaimDetails(
    val fileNumber: String,
    val status: ClaimStatus,
    val policyType: PolicyType,
    val dateOfLoss: CyranoDateTime,
    val details: String,
    val submittedDocuments: List<SubmittedDocument>,
    val pendingDocuments: List<PendingDocument>
) {
    fun policyType(): PolicyType = policyType

    fun claimStatus(): ClaimStatus = status

    fun dateOfLoss(): CyranoDateTime = dateOfLoss

    fun details(): String = details

    /** The claim is named by its file number next to the policy label. */
    fun policyName(): String = fileNumber
}
