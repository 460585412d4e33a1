/*
 * Exception extending java.lang.Exception, which is the same type as Kotlin's Exception, with a
 * constructor-supplied message.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class SendWelcomeEmailException(override val message: String) : java.lang.Exception()
