package com.cyrano.core.data.model.exception

import java.io.IOException

/**
 * Extends IOException, so handlers catching IOException also receive these; being sealed lets a
 * when cover all four cases without else.
 */
sealed class PhoneNumberVerificationError(override val message: String) : IOException() {

    /* Phone number is a landline */
    object LandlinePhone : PhoneNumberVerificationError("Phone number is a landline")

    /* Not a valid phone number not Canadian area code */
    object NotACanadianPhoneNumber : PhoneNumberVerificationError("Not a valid phone number not Canadian area code")

    /* SMS verification attempts exceeded limit */
    object VerificationLimitExceeded : PhoneNumberVerificationError("Sms verification attempts exceeded limit")

    /* Phone number is a voip provider (virtual phone number) */
    object VirtualPhoneNumber : PhoneNumberVerificationError("Phone number is a voip provider (virtual phone number)")
}
