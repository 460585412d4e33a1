/*
 * Exception type that reports the string given at construction as its message.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class DeleteUserException (override val message: String) : Exception()
