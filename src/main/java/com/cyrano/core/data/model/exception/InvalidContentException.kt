/*
 * The constructor argument overrides message, so it may be null.
 */
package com.cyrano.core.data.model.exception

class InvalidContentException(override val message: String?) : Exception()
