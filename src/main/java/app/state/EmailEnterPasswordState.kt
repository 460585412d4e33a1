/*
 * Immutable password-entry screen state whose defaults describe an empty, hidden, VALID, idle
 * form.
 */
package app.state

import app.form.ValidationResult

data class EmailEnterPasswordState(
    val password:String = "",
    val isPasswordVisible:Boolean = false,
    val passwordFieldValidationStatus : ValidationResult = ValidationResult.VALID,
    val isInLoading:Boolean = false
)
