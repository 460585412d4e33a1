/*
 * Yields a null content type for every closed claim row.
 */
package app.claimdetail

import app.model.ClaimItem

object ClosedNoKey : Function1<ClaimItem, Nothing?> {
    override fun invoke(claimItem: ClaimItem): Nothing? {
        return null
    }
}
