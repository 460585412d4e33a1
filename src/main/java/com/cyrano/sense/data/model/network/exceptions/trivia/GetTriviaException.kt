/*
 * Exception that exposes the string passed at construction as its message and carries no cause.
 */
package com.cyrano.sense.data.model.network.exceptions.trivia

class GetTriviaException(override val message: String) : Exception()
