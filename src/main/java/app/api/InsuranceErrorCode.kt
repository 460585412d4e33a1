/*
 * Pairs each insurance error case with a string code, and some constant names do not match their
 * codes.
 */
package app.api

enum class InsuranceErrorCode(val value: String) {
    WRONG_INSURANCE_CREDENTIALS("WrongInsuranceCredentials"),
    NO_AUTO_POLICIES("NoActiveInsurancePolicies"),
    INSURANCE_SESSION_EXPIRED("InsuranceConnectionError"),
    PAYMENT_UPDATE_NOT_ALLOWED("PaymentUpdateNotAllowed");
}
