/*
 * Exception returning the constructor-supplied message string from its overridden property.
 */
package com.cyrano.sense.data.model.network.exceptions.verification

class VerificationRequestExpiredException (override val message: String) : Exception()
