/*
 * Exception that returns the given constructor string from its overridden message property.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class UpdateUserProfileException(override val message: String) : Exception()
