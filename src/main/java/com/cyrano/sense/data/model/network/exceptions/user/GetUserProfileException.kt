/*
 * Exception with an overridden message set by the constructor and no chained cause.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class GetUserProfileException(override val message: String) : Exception()
