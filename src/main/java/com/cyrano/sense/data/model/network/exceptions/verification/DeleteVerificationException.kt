/*
 * Exception type reporting a caller-given message; it has no cause attached.
 */
package com.cyrano.sense.data.model.network.exceptions.verification

class DeleteVerificationException (override val message: String) : Exception()
