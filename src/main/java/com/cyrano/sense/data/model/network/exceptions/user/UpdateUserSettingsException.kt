/*
 * Exception extending java.lang.Exception with its message taken from the constructor argument.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class UpdateUserSettingsException(override val message: String) : java.lang.Exception()
