/*
 * Yields a null content type for every resolved claim row.
 */
package app.claimdetail

import app.model.ClaimItem

object ResolvedNoKey : Function1<ClaimItem, Nothing?> {
    override fun invoke(claimItem: ClaimItem): Nothing? {
        return null
    }
}
