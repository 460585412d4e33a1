package app.result2

import result.isValidEmail

/**
 * Checks the email text typed in sign-up, sign-in, insurance and claim forms.
 */
object EmailValidator {

    /**
     * True when the whole text is an email address (see [isValidEmail]); null or blank text is not.
     */
    @JvmStatic
    fun isValid(email: CharSequence?): Boolean = email?.toString()?.isValidEmail() == true
}
