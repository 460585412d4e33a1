/*
 * Exception carrying a caller-supplied message through an overridden message property, with no
 * cause.
 */
package com.cyrano.sense.data.model.network.exceptions.notification

class PostRegistrationTokenException(override val message: String) : Exception()
