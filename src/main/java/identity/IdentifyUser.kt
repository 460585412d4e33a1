package identity

import timber.log.Timber

/**
 * The enterprise id of the signed-in user, as last given to [identifyUser]; null while nobody is
 * identified.
 */
var identifiedUserId: String? = null
    private set

/**
 * Identifies the signed-in user to the app's own diagnostics (crash and feedback reports read
 * [identifiedUserId]); a null id clears it.
 */
fun identifyUser(enterpriseId: String?) {
    identifiedUserId = enterpriseId
    Timber.d(if (enterpriseId == null) "User identification cleared" else "User identified")
}
