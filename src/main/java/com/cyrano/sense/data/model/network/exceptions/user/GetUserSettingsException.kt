/*
 * Exception returning the caller-supplied text from message, built through the no-argument
 * Exception constructor.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class GetUserSettingsException(override val message: String) : Exception()
