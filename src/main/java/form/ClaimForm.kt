package form

/**
 * The claim form of a first notice of loss. app.claims.EmptyFormFactory hands out a fresh, empty
 * one for every new claim.
 */
class ClaimForm
