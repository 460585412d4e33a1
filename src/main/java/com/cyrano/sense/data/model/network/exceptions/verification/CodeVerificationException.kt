/*
 * Exception whose message property returns the text passed in at construction.
 */
package com.cyrano.sense.data.model.network.exceptions.verification

class CodeVerificationException(override val message: String) : Exception()
