/*
 * Exception type whose overridden message is the constructor argument, with no chained cause.
 */
package com.cyrano.sense.data.model.network.exceptions.verification

class VerificationCodeInvalidException(override val message: String) : Exception()
