/*
 * Wraps a String callback as a no-argument action that passes the claim's claimId on every call.
 */
package app.claimdetail

import app.model.ClaimItem

internal class ClaimItemClickFirst(
    private val onClaimItemClick: (String) -> Unit,
    private val claim: ClaimItem
) :
    Function0<Unit> {
    override fun invoke() {
        onClaimItemClick.invoke(claim.claimId)
    }

}
