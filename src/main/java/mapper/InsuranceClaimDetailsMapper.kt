/*
 * Converts one claim-details response into ClaimDetails. It copies most fields as they are and
 * turns the status and claim type strings into constants by name.
 */
package mapper

import com.cyrano.core.data.model.dto.insurance.feature.GetInsuranceClaimDetailsResponse
import app.model.ClaimDetails
import app.model.ClaimStatus
import app.model.PolicyType

class InsuranceClaimDetailsMapper {
    fun map(mapFrom: GetInsuranceClaimDetailsResponse): ClaimDetails {
        return ClaimDetails(
            fileNumber = mapFrom.fileNumber,
            status = ClaimStatus.valueOf(mapFrom.claimStatus),
            policyType = PolicyType.valueOf(mapFrom.claimType),
            dateOfLoss = mapFrom.dateOfLoss,
            details = mapFrom.details,
            submittedDocuments = mapFrom.submittedDocuments,
            pendingDocuments = mapFrom.pendingDocuments
        )
    }
}
