/*
 * One trivia answer choice, pairing an id with its display text.
 */
package com.cyrano.sense.datarepository.remote.trivia

data class TriviaAnswerGet(
    val id: Int,
    val text: String
)
