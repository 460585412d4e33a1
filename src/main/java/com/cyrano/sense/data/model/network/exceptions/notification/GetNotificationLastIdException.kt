/*
 * Exception whose message property returns the text passed to the constructor, with no cause
 * attached.
 */
package com.cyrano.sense.data.model.network.exceptions.notification

class GetNotificationLastIdException (override val message: String) : Exception()
