/*
 * Exception that exposes its constructor string as message through an override.
 */
package com.cyrano.sense.data.model.network.exceptions.verification

class PostVerificationException(override val message: String) : Exception()
