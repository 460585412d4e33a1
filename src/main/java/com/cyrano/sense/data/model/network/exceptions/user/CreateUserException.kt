/*
 * Exception whose message property returns the constructor argument; it wraps no underlying cause.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class CreateUserException(override val message: String) : Exception()
