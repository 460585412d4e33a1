package app.form

/**
 * Result of a validation operation.
 */
enum class ValidationResult {
    /**
     * Only VALID counts as valid; EMPTY and INVALID both fail isValid.
     */
    VALID,
    EMPTY,
    INVALID;

    /**
     * Whether the field is valid.
     */
    val isValid: Boolean get() = this == VALID
}
