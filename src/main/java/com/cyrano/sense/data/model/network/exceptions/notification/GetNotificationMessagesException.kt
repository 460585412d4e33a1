/*
 * Exception type that overrides message with the constructor's string and leaves cause unset.
 */
package com.cyrano.sense.data.model.network.exceptions.notification

class GetNotificationMessagesException (override val message: String) : Exception()
