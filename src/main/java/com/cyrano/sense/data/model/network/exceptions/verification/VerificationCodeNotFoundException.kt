/*
 * Exception carrying the string given at construction as its message property.
 */
package com.cyrano.sense.data.model.network.exceptions.verification

class VerificationCodeNotFoundException(override val message: String) : Exception()
