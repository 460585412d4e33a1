package app.payment

/**
 * Outcome of a payment method update (credit card or EFT) as the billing screens show it.
 */
enum class Payload {
    /** The insurer accepted the new payment details. */
    SUCCESS,

    /** The insurer does not let this policy change its payment method. */
    NOT_ALLOWED,

    /** The update did not go through for any other reason. */
    GENERIC_FAILURE
}
