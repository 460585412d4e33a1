package app.model

/**
 * One row of the claims list: the claim's file number, its policy type, a one-line description
 * (vehicle or address) and its status.
 */
data class ClaimItem(
    val fileNumber: String,
    val policyType: PolicyType,
    val claimDetails: String,
    val status: ClaimStatus
) {
    /** The file number identifies the claim when it is opened. */
    val claimId: String get() = fileNumber

    /** The list screens filter on the claim's type under this name. */
    val claimType: PolicyType get() = policyType

    /** The one-line description shown under the claim in the list. */
    val note: String get() = claimDetails

    /** The claim history card shows the file number as the claim number. */
    val claimNumber: String get() = fileNumber

    /** The claim history card's description line. */
    val description: String get() = claimDetails
}
