/*
 * Exception whose message is set only through its overriding, nullable property.
 */
package com.cyrano.sense.data.model.network.exceptions.badges

class GetBadgesException(override val message: String?) : Exception()
