/*
 * Carries the wait in milliseconds before another verification request and whether a retry is
 * allowed.
 */
package phone.verification

import java.io.Serializable

/**
 * Implements Serializable so the whole result can be passed or stored as one object.
 */
data class PhoneNumberVerifyResult(
    val millisToNextVerificationRequest: Long,
    val isRetryAllowed: Boolean,
): Serializable {
}
