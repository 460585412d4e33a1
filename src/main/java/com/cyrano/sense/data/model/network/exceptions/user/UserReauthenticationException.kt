/*
 * Single shared Exception instance with a fixed message; every throw reuses the stack trace
 * captured at initialization.
 */
package com.cyrano.sense.data.model.network.exceptions.user

object UserReauthenticationException : java.lang.Exception("Unable to reauthenticate user")
