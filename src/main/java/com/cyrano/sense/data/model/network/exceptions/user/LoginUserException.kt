/*
 * Exception type whose message is the constructor's string; no cause is recorded.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class LoginUserException(override val message: String) : Exception()
