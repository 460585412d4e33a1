package controller

/**
 * Drives one first notice of loss; app.claims.NewInstanceProvider supplies a new one for every
 * claim, nothing is cached.
 */
class FnolController
