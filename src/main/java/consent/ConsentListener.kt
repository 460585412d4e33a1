/*
 * Called with both the old and the new state when consent changes.
 */
package consent

interface ConsentListener {
    fun onConsentChanged(previousConsent: ConsentState, newConsent: ConsentState)
}
