/*
 * Exception carrying a message supplied by the thrower through an overriding property.
 */
package com.cyrano.sense.data.model.network.exceptions.trivia

class PostTriviaAnswerException(override val message: String) : Exception()
