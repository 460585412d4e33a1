package app.insurance

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy

/**
 * Where the user's auto policies stand with respect to linking them to this account.
 */
sealed class InsuranceLinkedInfo {

    /**
     * The insurer has no auto policy for this user.
     */
    object NoPolicyAvailable : InsuranceLinkedInfo()

    /**
     * Every auto policy is already linked to another account.
     */
    object PoliciesConnectedElsewhere : InsuranceLinkedInfo()

    /**
     * Auto policies that can still be shown for connecting.
     */
    data class AutoPoliciesAvailable(val policies: List<AutoInsurancePolicy>) : InsuranceLinkedInfo()
}
