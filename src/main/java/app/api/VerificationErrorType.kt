/*
 * Pairs each verification error case with a string code, and LimitExceeded also appears in
 * ResourceErrorCode.
 */
package app.api

enum class VerificationErrorType(val value: String) {
    REQUEST_DENIED("RequestDenied"),
    NOT_A_CANADIAN_NUMBER("NotAllowed"),
    LANDLINE_NUMBER("LandLinePhoneNumber"),
    VPN_NUMBER("VirtualPhoneNumber"),
    VERIFICATION_ATTEMPTS_EXCEEDED("LimitExceeded");
}
