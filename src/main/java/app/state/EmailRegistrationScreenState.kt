/*
 * Immutable registration form state that pairs each text field with its own ValidationResult, plus
 * password visibility, consent and loading flags.
 */
package app.state

import app.form.ValidationResult

/**
 * Every status defaults to VALID, so a fresh, blank form shows no field errors, and consent starts
 * unchecked.
 */
data class EmailRegistrationScreenState(
    val firstName :String = "" ,
    val firstNameFieldValidationStatus: ValidationResult = ValidationResult.VALID,
    val lastName :String = "" ,
    val lastNameFieldValidationStatus: ValidationResult = ValidationResult.VALID,
    val password:String = "" ,
    val passwordFieldValidationStatus: ValidationResult = ValidationResult.VALID,
    val isPasswordVisible:Boolean = false ,
    val marketingConsentCheck:Boolean = false,
    val isInLoading:Boolean = false


)
