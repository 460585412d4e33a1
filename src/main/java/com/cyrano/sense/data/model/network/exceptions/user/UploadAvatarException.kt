/*
 * Exception type carrying the thrower's message string through an overridden property, with no
 * cause.
 */
package com.cyrano.sense.data.model.network.exceptions.user

class UploadAvatarException(override val message: String) : Exception()
